package blocks;

import inlines.InlineParser;

/** Stands for the markdown BlockParser: one block of the document, whose text the inline parser parses. */
public interface BlockParser {
    void parseInlines(InlineParser inlineParser);
}
