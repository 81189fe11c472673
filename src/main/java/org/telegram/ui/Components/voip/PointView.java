package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.View;

/** A view that draws a moving point ({@link AnimatedPoint}). */
public class PointView extends View {
    public PointView(Context context) {
        super(context);
    }
}
