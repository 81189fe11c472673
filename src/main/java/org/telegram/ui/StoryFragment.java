package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A story screen; it keeps whether its status is on. */
public class StoryFragment extends BaseFragment {
    public boolean statusEnabled;

    /** Turns the screen's status on or off and redraws it. */
    public static void updateStatus(StoryFragment fragment, boolean enabled) {
        fragment.statusEnabled = enabled;
        if (fragment.fragmentView != null) {
            fragment.fragmentView.invalidate();
        }
    }
}
