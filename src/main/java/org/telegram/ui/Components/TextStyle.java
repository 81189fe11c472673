package org.telegram.ui.Components;

/** The style of a run of text, as flags of {@link TextStyleSpan}. */
public class TextStyle {
    public int flags;

    public TextStyle(int flags) {
        this.flags = flags;
    }
}
