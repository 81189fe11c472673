package org.telegram.ui;

/** The key of one message in a selection: its dialog ({@link #a}) and its id ({@link #b}). */
public class sz {
    public long a;
    public int b;
}
