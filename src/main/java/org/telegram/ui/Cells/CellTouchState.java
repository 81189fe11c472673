package org.telegram.ui.Cells;

import android.view.MotionEvent;

/**
 * The touch state of a cell: {@link #flags} bit 2 while a long press may come, 4 once one was
 * taken, 8 when one was refused; where the touch is and the event that waits.
 */
public class CellTouchState {
    public Object delegate;
    public int flags;
    public float touchX;
    public float touchY;
    public MotionEvent pendingEvent;
}
