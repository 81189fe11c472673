package io.sentry.internal.debugmeta;

import inlines.InlineParser;
import inlines.InlineParserFactory;

/**
 * A renamed name that stands for several library classes: Sentry's Scope.SessionPair (the no-argument
 * form; the scope code only passes it on) and, with kind 24, the markdown inline parser context
 * ({@code first} the delimiter processors, {@code second} the link definitions). As an
 * {@link InlineParserFactory} it makes the plain inline parser.
 */
public final class c_2 implements InlineParserFactory {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2() {
        this(0, null, null);
    }

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A context-bound factory makes the same plain parser as the default one. */
    @Override
    public InlineParser create(c_2 context) {
        return new io.sentry.hints.j_2(13).create(context);
    }
}
