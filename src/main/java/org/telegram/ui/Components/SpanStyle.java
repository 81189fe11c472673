package org.telegram.ui.Components;

/** The style bits of a run of text; bit 0x100 hides the run under a spoiler. */
public class SpanStyle {
    public static final int FLAG_SPOILER = 0x100;

    public int fontBits;

    public SpanStyle(int fontBits) {
        this.fontBits = fontBits;
    }
}
