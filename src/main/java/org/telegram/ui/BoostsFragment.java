package org.telegram.ui;

import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.BaseFragment;

import widget.LoadingButton;

/** A channel's boosts: its status ({@link #boostsStatus}, {@link #level}) in rows, and a button to boost it. */
public class BoostsFragment extends BaseFragment {
    public TL_stories.TL_premium_boostsStatus boostsStatus;
    public int level;
    public LoadingButton boostButton;
    /** The rows shown, one per kind: the level, the boosts, the boosts to the next level. */
    public int rowCount;

    /** Lays the rows out again for the status now known ({@code animated} aside: they change at once). */
    public void updateRows(boolean animated) {
        rowCount = boostsStatus == null ? 0 : boostsStatus.next_level_boosts != 0 ? 3 : 2;
        if (fragmentView != null) {
            fragmentView.requestLayout();
        }
    }
}
