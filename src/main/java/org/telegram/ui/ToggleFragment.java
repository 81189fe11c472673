package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen of switches: {@link #currentItem} is the one last touched. */
public class ToggleFragment extends BaseFragment {
    public int currentItem;
    /** The switch states by item. */
    public final android.util.SparseBooleanArray itemStates = new android.util.SparseBooleanArray();

    /** Turns switch {@code item} on or off. */
    public void setItemState(int item, boolean on) {
        itemStates.put(item, on);
    }
}
