package org.telegram.messenger;

import android.view.View;

/** The gestures of a touch on a view, as a gesture detector tells them. */
public interface TouchGestureCallback {
    /** The finger went down at (x, y); true when the touch is taken. */
    boolean onDown(float x, float y);

    /** The finger stays down: the view shows it pressed. */
    void onPress();

    void onMove(float x, float y);

    /** A tap ended at (x, y); true when it was handled. */
    boolean onSingleTapUp(View view, float x, float y);

    /** A tap is known not to be the start of a double tap. */
    void onTapConfirmed(View view, float x, float y);

    void onDoubleTap(View view, float x, float y);

    void onLongPress(float x, float y);

    void onTouchUp(View view, float x, float y);

    void onTouchCancel();

    boolean isLongPressEnabled();

    boolean isTapEnabled();

    /** How long a press must last to be a long press, in ms. */
    long getLongPressDuration();
}
