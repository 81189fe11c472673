package org.telegram.ui.Cells;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

/** A message cell of the chat, under the name that its helpers use. */
public class p1_2 extends View {
    /** The state the cell's buttons are in. */
    public static class ButtonsState {
        /** Whether the buttons are locked: a long press then only shows the button released. */
        public boolean p1;
    }

    /** The cell's buttons by index. */
    public final SparseArray<c0_2> I5 = new SparseArray<>();
    /** The index of the button being pressed, -1 for none. */
    public int N5 = -1;
    public final ButtonsState Q5 = new ButtonsState();
    /** The cell's delegate, or null. */
    public k1_2 Sa;

    public p1_2(Context context) {
        super(context);
    }

    /** Ends the press that is under way: the view's own long press check is cancelled. */
    public void q() {
        cancelLongPress();
    }

    /** Draws the cell again. */
    public void p2() {
        invalidate();
    }
}
