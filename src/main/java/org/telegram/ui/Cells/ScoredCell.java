package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

/** A cell with a score and a position; cells are listed by higher score, then by position. */
public class ScoredCell extends FrameLayout {
    public float score;
    public int position;

    public ScoredCell(Context context) {
        super(context);
    }
}
