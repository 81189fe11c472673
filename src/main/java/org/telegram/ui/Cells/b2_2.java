package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.d6_2;

/** A cell of a sheet's list; {@code b} is the colours it was made with. */
public class b2_2 extends FrameLayout {
    public final d6_2 b;

    public b2_2(Context context, d6_2 resourcesProvider) {
        super(context);
        this.b = resourcesProvider;
    }

    /** Whether the cell shows as checked. */
    public boolean checked;

    /** Checks or unchecks the cell; its views draw the checked state through the activated state. */
    public void c(boolean checked, boolean animated) {
        this.checked = checked;
        setActivated(checked);
        invalidate();
    }
}
