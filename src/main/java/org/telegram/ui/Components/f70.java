package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** The icon of a row, before the row's text; the row centres whatever of the two is shown. */
public class f70 extends ImageView {
    /** The row the icon is in. */
    public final View row;

    public f70(View row, Context context) {
        super(context);
        this.row = row;
        setScaleType(ScaleType.CENTER);
    }

    /** Shows ({@code true}) or hides the icon; the row lays out again around what is shown. */
    public void a(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        row.requestLayout();
    }
}
