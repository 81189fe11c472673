package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** A pager of row lists ({@link app.screens.ScreenAdapter} kind 1) that keeps each page it makes. */
public class RowContainer extends FrameLayout {
    public final ArrayList<ListRow> pageViews = new ArrayList<>();

    public RowContainer(Context context) {
        super(context);
    }
}
