package inlines;

/** Stands for the markdown InlineParserFactory: makes an inline parser for a parser context. */
public interface InlineParserFactory {
    InlineParser create(io.sentry.internal.debugmeta.c_2 context);
}
