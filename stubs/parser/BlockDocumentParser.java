package parser;

import blocks.BlockParser;

import inlines.InlineParser;
import inlines.InlineParserFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nodes.Document;

/**
 * Stands for the markdown DocumentParser: takes the input line by line into blocks (paragraphs,
 * split by blank lines) and keeps the state that inline parsing then needs.
 */
public final class BlockDocumentParser {
    /** The factories of the core block types by type; this build parses paragraphs only. */
    public static final Map<Class<?>, Object> CORE_FACTORIES = new LinkedHashMap<>();
    public static final Set<Class<?>> CORE_BLOCK_TYPES = Collections.unmodifiableSet(CORE_FACTORIES.keySet());

    public final List<?> blockParserFactories;
    public final InlineParserFactory inlineParserFactory;
    public final List<?> delimiterProcessors;
    public final Map<String, Object> linkDefinitions = new LinkedHashMap<>();
    public final DocumentBlockParser documentBlockParser = new DocumentBlockParser();
    public final ArrayList<BlockParser> openBlockParsers = new ArrayList<>();
    public final ArrayList<BlockParser> allBlockParsers = new ArrayList<>();

    public BlockDocumentParser(List<?> blockParserFactories, InlineParserFactory inlineParserFactory, List<?> delimiterProcessors) {
        this.blockParserFactories = blockParserFactories;
        this.inlineParserFactory = inlineParserFactory;
        this.delimiterProcessors = delimiterProcessors;
    }

    /** Adds one line: a blank line closes the open paragraph, any other line joins or opens one. */
    public void incorporateLine(String line) {
        if (line.trim().isEmpty()) {
            finalizeBlocks(openBlockParsers);
            return;
        }
        ParagraphParser paragraph;
        if (openBlockParsers.isEmpty()) {
            paragraph = new ParagraphParser(documentBlockParser.document);
            openBlockParsers.add(paragraph);
            allBlockParsers.add(paragraph);
        } else {
            paragraph = (ParagraphParser) openBlockParsers.get(openBlockParsers.size() - 1);
        }
        paragraph.lines.add(line.trim());
    }

    /** Closes the given open blocks. */
    public void finalizeBlocks(List<BlockParser> blocks) {
        blocks.clear();
    }

    /** The parser of the document itself, the root that holds every block. */
    public static final class DocumentBlockParser {
        public final Document document = new Document();
    }

    /** A paragraph: its lines, joined by line breaks, are its text. */
    public static final class ParagraphParser implements BlockParser {
        public final ArrayList<String> lines = new ArrayList<>();
        private final Document document;

        ParagraphParser(Document document) {
            this.document = document;
        }

        @Override
        public void parseInlines(InlineParser inlineParser) {
            inlineParser.parse(String.join("\n", lines), document);
        }
    }
}
