package markdown;

import inlines.InlineParserFactory;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Stands for the markdown parser's builder: what a parser is made of. */
public class ParserOptions {
    public final ArrayList<Object> blockParserFactories = new ArrayList<>();
    /** The core block types to parse, in the order they are tried. */
    public final LinkedHashSet<Class<?>> enabledBlockTypes = new LinkedHashSet<>();
    /** A custom inline parser factory, or null for the default one. */
    public InlineParserFactory inlineParserFactory;
    public final ArrayList<Object> postProcessors = new ArrayList<>();
    public final ArrayList<Object> delimiterProcessors = new ArrayList<>();
}
