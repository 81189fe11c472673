package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout whose hint ({@code r}) is set GONE once it faded out. */
public class j20 extends FrameLayout {
    public View r;

    public j20(Context context) {
        super(context);
    }
}
