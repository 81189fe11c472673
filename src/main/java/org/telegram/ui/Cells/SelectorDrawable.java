package org.telegram.ui.Cells;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * A pressable background: a ripple of one colour over an optional content drawable, inside the
 * mask when there is one.
 */
public class SelectorDrawable extends RippleDrawable {
    private final Drawable content;

    public SelectorDrawable(int rippleColor, Drawable content, Drawable mask) {
        super(ColorStateList.valueOf(rippleColor), content, mask);
        this.content = content;
    }

    /** Sets the colour of the ripple shown while pressed. */
    public void setRippleColor(int color) {
        setColor(ColorStateList.valueOf(color));
    }

    /** Sets the colour of the content under the ripple, when it is a plain shape. */
    public void setContentColor(int color) {
        if (content instanceof ShapeDrawable) {
            ((ShapeDrawable) content).getPaint().setColor(color);
            content.invalidateSelf();
        } else if (content instanceof GradientDrawable) {
            ((GradientDrawable) content).setColor(color);
        }
    }
}
