package org.telegram.ui.Cells;

/** The delegate of a message cell ({@link p1_2}). */
public interface k1_2 {
    /** A button of the cell was long-pressed. */
    void y1(p1_2 cell, Object button);
}
