/*
 * Shows a single child view whose background is the cell's own drawable, so changes to that
 * drawable appear in the row.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.Components.BackgroundDrawable;

/** A wallpaper's row: its {@link #background} drawn in {@link #previewView}. */
public class WallpaperCell extends FrameLayout {
    public final BackgroundDrawable background = new BackgroundDrawable();
    public View previewView;

    public WallpaperCell(Context context) {
        super(context);
        previewView = new View(context);
        previewView.setBackground(background);
        // With no layout params, FrameLayout's defaults make the preview match the cell's width
        // and height.
        addView(previewView);
    }
}
