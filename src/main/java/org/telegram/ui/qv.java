package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import stories.StoryPreviewCell;

/** A row of story avatars (the stories list of the dialogs screen), or a grid of story previews in which one is picked. */
public class qv extends FrameLayout {
    /** The preview picked, or null. */
    public StoryPreviewCell selectedCell;

    /** How far the stories list is scrolled sideways and collapsed (0 at rest); its menu opens only at rest. */
    public float O;
    public float o0;
    /** The dialogs screen the list is on. */
    public zw P0;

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
