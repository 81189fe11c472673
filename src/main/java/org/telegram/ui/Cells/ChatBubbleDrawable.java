package org.telegram.ui.Cells;

import android.graphics.drawable.Drawable;

/** A {@link SelectorDrawable} under the name that the connected-apps sheet uses. */
public class ChatBubbleDrawable extends SelectorDrawable {
    public ChatBubbleDrawable(int rippleColor, Drawable content, Drawable mask) {
        super(rippleColor, content, mask);
    }
}
