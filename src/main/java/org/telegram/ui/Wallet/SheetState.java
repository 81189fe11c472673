package org.telegram.ui.Wallet;

import android.graphics.RectF;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import i0.b_2;

/**
 * The parts of a full-screen sheet that {@link SheetContainerLayout} places: a title on top, the
 * content card, a bottom bar, and an overlay and a scrim over everything. Content pushed above
 * the sheet's top fades out under the title.
 */
public final class SheetState {
    public View titleView;
    public View contentView;
    public View bottomView;
    public View overlayView;
    public View scrimView;
    /** The system bar insets of the window. */
    public b_2 insets = new b_2(Insets.NONE);
    /** Where the content starts to fade out, or 0 or less for no fade. */
    public float sheetTop;
    public final int[] locationOnScreen = new int[2];
    public final RectF shadowBounds = new RectF();
    public final RectF tempRect = new RectF();
    public final EdgeFade shadowDrawer = new EdgeFade();
    /** Takes new insets from the window and lays the sheet out again when they change. */
    public final OnApplyWindowInsetsListener layoutListener = (view, windowInsets) -> {
        Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (bars.left != insets.a || bars.top != insets.b || bars.right != insets.c || bars.bottom != insets.d) {
            insets = new b_2(bars);
            view.requestLayout();
        }
        return windowInsets;
    };

    public boolean isBottomVisible() {
        return bottomView.getVisibility() == View.VISIBLE;
    }

    /** The fade starts under the title while it shows. */
    public void updateSheetPosition() {
        sheetTop = titleView.getVisibility() == View.VISIBLE ? titleView.getBottom() : 0;
    }

    /** The overlay and the scrim follow the content to its new place. */
    public void onLayoutFinished() {
        overlayView.invalidate();
        scrimView.invalidate();
    }
}
