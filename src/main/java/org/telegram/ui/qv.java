package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import stories.StoryPreviewCell;

/** A grid of story previews in which one is picked. */
public class qv extends FrameLayout {
    /** The preview picked, or null. */
    public StoryPreviewCell selectedCell;

    public qv(Context context) {
        super(context);
    }

    /** Picks {@code cell}. */
    public void i(StoryPreviewCell cell, boolean animated) {
        if (selectedCell != null) {
            selectedCell.setSelected(false);
        }
        selectedCell = cell;
        cell.setSelected(true);
    }
}
