package org.telegram.ui;

/** A feature of a premium list: its icon ({@link #a}, a drawable resource), title ({@link #b}) and text ({@link #c}). */
public class rs0 {
    public final int a;
    public final CharSequence b;
    public final CharSequence c;

    public rs0(int iconRes, CharSequence title, CharSequence text) {
        this.a = iconRes;
        this.b = title;
        this.c = text;
    }
}
