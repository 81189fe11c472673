package org.telegram.ui.Cells;

import android.graphics.Rect;
import android.text.Layout;

/** A text laid out somewhere in a view, as text selection reads it: its layout, where it is, its row. */
public interface q9_2 {
    /** The text's layout. */
    Layout a();

    /** The part of the view that the text is clipped to, or null for none. */
    Rect c();

    /** What is shown before the text (a list bullet), or null. */
    CharSequence getPrefix();

    /** The row of the text among the view's texts. */
    int getRow();

    CharSequence getText();

    /** Where the text's layout starts in the view. */
    int getX();

    int getY();
}
