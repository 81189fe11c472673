package app.components;

import android.content.Context;
import android.widget.FrameLayout;

/** The layout of a sheet that animates open and closed. */
public class SheetLayout extends FrameLayout {
    /** The sheet's animation state. */
    public final SheetState sheetState = new SheetState();

    public SheetLayout(Context context) {
        super(context);
    }

    /** Whether the sheet is being animated. */
    public static class SheetState {
        public boolean animating;
    }
}
