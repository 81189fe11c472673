package org.telegram.ui.Cells;

import android.text.Layout;

/** A laid-out text inside a cell, for reading its text and selecting in it. */
public interface CellPart {
    /** The layout of the text, or null while there is none. */
    Layout getLayout();
}
