package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A view that draws values, each moving from a start value to a target value. */
public class InterpolatingView extends View {
    public final float[] values;
    public final float[] startValues;
    public final float[] targetValues;

    public InterpolatingView(Context context, int count) {
        super(context);
        values = new float[count];
        startValues = new float[count];
        targetValues = new float[count];
    }
}
