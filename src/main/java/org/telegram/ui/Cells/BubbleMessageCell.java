package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A message in a bubble, whose text has links: where they sit is in {@link #linkLayout}. */
public class BubbleMessageCell extends ChatCell {
    public final LinkLayout linkLayout = new LinkLayout();

    public BubbleMessageCell(Context context, ThemeDelegate theme) {
        super(context, theme);
    }
}
