package app.qrscan;

import android.content.Context;
import android.graphics.Canvas;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The emoji panel's grid: a list that draws {@link #gridCallback} behind its rows and runs
 * {@link #tabsCallback} after each layout, to keep the tab strip in step.
 */
public final class OverlayContainer extends RecyclerListView {
    /** Whether the overlay above draws a scroll bar for this list. */
    public boolean scrollbarEnabled = true;
    public Consumer<Canvas> gridCallback;
    public Runnable tabsCallback;

    public OverlayContainer(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (gridCallback != null) {
            gridCallback.accept(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (tabsCallback != null) {
            tabsCallback.run();
        }
    }
}
