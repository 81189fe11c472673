package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A message shown as a link preview, whose text has links: where they sit is in {@link #linkLayout}. */
public class PreviewMessageCell extends ChatCell {
    public final LinkLayout linkLayout = new LinkLayout();

    public PreviewMessageCell(Context context, ThemeDelegate theme) {
        super(context, theme);
    }
}
