package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A frame that keeps its content clear of the bars and the keyboard; {@code j} sets how far. */
public class zz extends FrameLayout {

    public zz(Context context) {
        super(context);
    }

    /** Keeps the content {@code top} pixels from the top and {@code bottom} from the bottom, at once whether {@code animated} or not. */
    public void j(int top, int bottom, boolean animated) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }
}
