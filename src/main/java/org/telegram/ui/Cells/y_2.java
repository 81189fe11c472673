package org.telegram.ui.Cells;

import android.graphics.drawable.Drawable;

/** Obfuscated name of {@link SelectorDrawable}: a ripple of one colour, inside the mask when there is one. */
public class y_2 extends ChatBubbleDrawable {
    public y_2(int color, Drawable mask) {
        super(color, null, mask);
    }
}
