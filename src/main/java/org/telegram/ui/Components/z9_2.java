package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A blank row whose height is {@link #a} pixels, across the width it is given. */
public class z9_2 extends View {
    public int a;

    public z9_2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), a);
    }
}
