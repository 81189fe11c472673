package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout whose overlay ({@code F}) is set GONE once it faded out. */
public class uu extends FrameLayout {
    public View F;

    public uu(Context context) {
        super(context);
    }
}
