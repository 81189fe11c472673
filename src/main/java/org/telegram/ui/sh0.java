package org.telegram.ui;

/** One option of a {@link uh0}'s list: its id ({@link #c}) and its text ({@link #f}). */
public class sh0 {
    public final long c;
    public final CharSequence f;

    public sh0(long id, CharSequence text) {
        this.c = id;
        this.f = text;
    }
}
