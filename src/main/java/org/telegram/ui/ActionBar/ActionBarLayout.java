package org.telegram.ui.ActionBar;

import android.widget.FrameLayout;

import org.telegram.ui.LaunchActivity;

/** The view that shows the activity's newest screen, with overlays above it. */
public class ActionBarLayout extends FrameLayout implements NavigationLayout {
    private final LaunchActivity activity;

    public ActionBarLayout(LaunchActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public FrameLayout getOverlayContainerView() {
        return this;
    }

    @Override
    public BaseFragment getLastFragment() {
        return activity.getLastFragment();
    }

    /** The activity's screens, the first opened first. */
    public java.util.List<BaseFragment> getFragmentStack() {
        return activity.getFragmentStack();
    }

    /** Screens are switched at once here, so no transition is ever running. */
    public boolean isTransitionInProgress() {
        return false;
    }
}
