package org.telegram.ui;

/** The rows of an {@link nr0} screen: their text watchers reach the screen through {@link #d}. */
public class lr0 {
    public final nr0 d;

    public lr0(nr0 screen) {
        d = screen;
    }
}
