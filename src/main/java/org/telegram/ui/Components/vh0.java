package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A view shown for the length of an animation; removed from its parent when the animation ends. */
public class vh0 extends View {
    public vh0(Context context) {
        super(context);
    }
}
