package org.telegram.messenger;

import android.graphics.RectF;

/** A button drawn in a cell: where it is, what it stands for and whether it can be pressed. */
public class TouchButton {
    public final RectF rect = new RectF();
    /** What the button stands for, handed to the delegate when it is pressed. */
    public Object button;
    public boolean disabled;
    public boolean pressed;
}
