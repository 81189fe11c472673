package org.telegram.utils.twidget;

import android.graphics.Canvas;

/**
 * A group drawn through filters: it is recorded into {@link #node} (a RenderNode placed at
 * {@link #left}, {@link #top} in device pixels) and then drawn into {@link #canvas}.
 */
public final class FilterLayer {

    public Canvas canvas;
    public int left;
    public int top;
    public Object node;

    public FilterLayer(Canvas canvas) {
        this.canvas = canvas;
    }
}
