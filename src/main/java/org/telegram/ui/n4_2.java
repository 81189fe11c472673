package org.telegram.ui;

import org.telegram.ui.Components.ym;

/** The rows of a {@link ym} screen: their text watchers reach the screen through {@link #e}. */
public class n4_2 {
    public final ym e;

    public n4_2(ym screen) {
        e = screen;
    }
}
