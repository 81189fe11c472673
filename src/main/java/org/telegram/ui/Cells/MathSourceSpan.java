package org.telegram.ui.Cells;

/** Marks a formula drawn as an image with its LaTeX source, so copying and export give the source. */
public class MathSourceSpan {
    public final String source;

    public MathSourceSpan(String source) {
        this.source = source;
    }
}
