package org.telegram.ui.Cells;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/** A pressable background: a ripple of one colour, inside the mask when there is one. */
public class y_2 extends RippleDrawable {
    public y_2(int color, Drawable mask) {
        super(ColorStateList.valueOf(color), null, mask);
    }
}
