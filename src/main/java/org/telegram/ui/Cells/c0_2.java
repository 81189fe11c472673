package org.telegram.ui.Cells;

import android.graphics.drawable.Drawable;

/** A button drawn in a message cell ({@link p1_2}): its press highlight and what a tap or long press acts on. */
public class c0_2 {
    /** The highlight drawn while it is pressed, or null. */
    public Drawable s;
    /** A link it opens, or null. */
    public Object j;
    /** The button the cell's delegate is told of on a long press, or null. */
    public Object i;
    /** Whether it is shown pressed. */
    public boolean pressed;

    /** Shows it pressed or not. */
    public void b(boolean pressed) {
        this.pressed = pressed;
    }
}
