package app.menu;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/** A nested menu popup that follows the layout of its anchor while the anchor is attached. */
public class NestedMenuPopup extends PopupWindow {
    /** The tree observer the layout listener is on, or null. */
    public ViewTreeObserver treeObserver;
    /** Moves the popup when the anchor's layout changes. */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public NestedMenuPopup(Context context) {
        super(context);
    }
}
