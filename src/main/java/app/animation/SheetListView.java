package app.animation;

import android.content.Context;
import android.view.MotionEvent;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.SearchListSheet;

/**
 * The list of a search sheet ({@link SearchListSheet}). It fills the sheet's window: its rows start two
 * fifths down, under the sheet's panel, and scroll up over the screen; a tap above the panel's
 * top edge closes the sheet.
 */
public class SheetListView extends dj0 {
    public final SearchListSheet sheet;

    public SheetListView(Context context, ThemeDelegate resourcesProvider, SearchListSheet sheet) {
        super(context, resourcesProvider);
        this.sheet = sheet;
        setClipToPadding(false);
    }

    /** Stops a scroll that is running. */
    public void r1() {
        stopScroll();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int top = MeasureSpec.getSize(heightSpec) * 2 / 5;
        if (getPaddingTop() != top) {
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && sheet.v1 > 0 && event.getY() < sheet.v1) {
            sheet.dismiss();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
