package org.telegram.ui.Cells;

import app.chat.SpringAnimator;

/** A cell whose text field's selection can be moved by code. */
public interface f9_2 {
    /**
     * Whether the caret may go to {@code position} of the field whose selection is {@code start}
     * to {@code end}, now moving as {@code selection}.
     */
    boolean j0(SpringAnimator selection, int start, int end, int position);
}
