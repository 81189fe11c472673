package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A button whose content changes between two views, {@code firstView} fading out as
 * {@code secondView} fades in, while {@code resizedView} grows or shrinks toward
 * {@code targetWidth} (see app.chatjoin.AnimationUpdater).
 */
public class ExpandingButtonLayout extends FrameLayout {
    public View firstView;
    public View secondView;
    public View resizedView;
    /** The width, in pixels, that {@code resizedView} is resized to. */
    public int targetWidth;

    public ExpandingButtonLayout(Context context) {
        super(context);
    }
}
