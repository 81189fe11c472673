package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeEntry;

/** A cell that shows the preview of a theme; {@link #setTheme} shows the theme's state. */
public class PhotoCell extends FrameLayout {
    public ThemeEntry theme;

    public PhotoCell(Context context) {
        super(context);
    }

    /** Shows {@code theme}: dimmed while it has failed to load. */
    public void setTheme(ThemeEntry theme) {
        this.theme = theme;
        setAlpha(theme.failed ? 0.5f : 1f);
        invalidate();
    }
}
