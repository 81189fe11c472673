/*
 * Draws the frame the controller resolves and passes touches and hovers to it; the container sets
 * controller when it attaches. updateSize and redraw carry frame changes up to the container,
 * which measures again or refreshes its status line. Touches go through only while a session runs,
 * while hovers need only a controller.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.utils.twidget.WidgetController;
import org.telegram.utils.twidget.WidgetFrame;
import org.telegram.utils.twidget.WidgetRenderer;

/** Draws a widget's frame (the controller's current or kept one) and hands touches and hovers to its sandbox. */
public class WidgetSurfaceView extends View {
    public final WidgetContainerView container;
    public final WidgetRenderer renderer = new WidgetRenderer();
    public WidgetController controller;

    public WidgetSurfaceView(Context context, WidgetContainerView container) {
        super(context);
        this.container = container;
    }

    /** The frame's size changed: the cell measures again. */
    public void updateSize() {
        container.requestLayout();
    }

    /** A new frame is there: draws it. */
    public void redraw() {
        invalidate();
        container.updateStatus();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first frame this is null, so nothing is drawn and the container's status text
        // shows instead.
        WidgetFrame frame = controller == null ? null : controller.resolveFrame();
        if (frame != null) {
            renderer.draw(canvas, frame, AndroidUtilities.density);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null || controller.session == null) {
            return false;
        }
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        // A pointer counts as active unless this event lifts it or cancels the gesture; with
        // ACTION_POINTER_UP, the lifted pointer is the one at the action index.
        boolean active = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
                && action != MotionEvent.ACTION_POINTER_UP;
        controller.sendTouch(action, event.getX(index), event.getY(index), event.getPointerId(index), index == 0, active,
                getScrollX(), getScrollY());
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps the parent list from taking over the gesture, so drags stay with the widget.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (controller == null) {
            return false;
        }
        controller.sendHover(event.getX(), event.getY(), event.getActionMasked(), event.getMetaState());
        return true;
    }
}
