package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.FieldListView;
import org.telegram.ui.Components.FieldPopupView;

/**
 * A screen that edits two texts ({@link #F} in row {@link #j0}, {@link #G} in row {@link #k0})
 * and a list of items ({@link #w}, from row {@link #o0} on) in the list {@link #c}, with a popup
 * {@link #R} beside the field being typed in.
 */
public abstract class nr0 extends BaseFragment {
    public FieldListView c;
    public FieldPopupView R;
    public int j0;
    public int k0;
    /** The row of the first item. */
    public int o0;
    public CharSequence F;
    public CharSequence G;
    public CharSequence[] w = new CharSequence[0];

    /** The text of the row {@code row} at {@code position} changed: the row is drawn again. */
    public static void h0(nr0 screen, View row, int position) {
        row.invalidate();
    }

    /** Checks the texts: whether the screen may be saved as they are. */
    public abstract void n0();
}
