package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import app.panels.SelectionOverlay;

/** A list whose selection is marked by an overlay that follows it as it scrolls. */
public abstract class SelectionListView extends FrameLayout {
    /** Marks the selection, or null. */
    public SelectionOverlay selectionOverlay;

    public SelectionListView(Context context) {
        super(context);
    }

    /** Works out which rows are selected at the new scroll position. */
    public abstract void updateSelection();
}
