package inlines;

import nodes.Document;

/** Stands for the markdown inline parser: parses one block's text into the document. */
public interface InlineParser {
    void parse(String content, Document document);
}
