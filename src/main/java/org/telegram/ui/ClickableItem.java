package org.telegram.ui;

import android.graphics.RectF;

/** Something in a message that can be clicked: its text, where it lies and what a click does. */
public final class ClickableItem {
    public final CharSequence text;
    public final RectF bounds;
    public final Runnable action;

    public ClickableItem(CharSequence text, RectF bounds, Runnable action) {
        this.text = text;
        this.bounds = bounds;
        this.action = action;
    }
}
