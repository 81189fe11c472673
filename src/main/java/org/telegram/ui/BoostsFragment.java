package org.telegram.ui;

import org.telegram.tgnet.tl.TL_stories;
import org.telegram.ui.ActionBar.BaseFragment;

import widget.LoadingButton;

/**
 * A channel's boosts: its status ({@link #boostsStatus}, {@link #level}) and the button to boost it
 * ({@link #boostButton}).
 */
public class BoostsFragment extends BaseFragment {
    public TL_stories.TL_premium_boostsStatus boostsStatus;
    public int level;
    public LoadingButton boostButton;

    /** Lays the screen out again for the status now known ({@code animated} aside). */
    public void updateRows(boolean animated) {
        if (fragmentView != null) {
            fragmentView.requestLayout();
        }
    }
}
