package org.telegram.utils.twidget;

import android.graphics.RectF;

/** A region of a frame that takes input: a button of the widget, in widget units (dp). */
public final class WidgetInputEvent {

    public final String target;
    public final RectF rect;

    public WidgetInputEvent(String target, RectF rect) {
        this.target = target;
        this.rect = rect;
    }
}
