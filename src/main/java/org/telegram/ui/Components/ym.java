package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen that edits a question ({@link #Q}, in row {@link #q0}) and its answers ({@link #L},
 * from row {@link #u0} on) in the list {@link #s}, with a popup {@link #y} beside the field being
 * typed in.
 */
public abstract class ym extends BaseFragment {
    public FieldListView s;
    public FieldPopupView y;
    /** The row of the question. */
    public int q0;
    /** The row of the first answer. */
    public int u0;
    public CharSequence Q;
    public CharSequence[] L = new CharSequence[0];

    /** The text of the row {@code row} at {@code position} changed: the row is drawn again. */
    public static void P(ym screen, View row, int position) {
        row.invalidate();
    }

    /** Checks the texts: whether the screen may be saved as they are. */
    public abstract void Y();
}
