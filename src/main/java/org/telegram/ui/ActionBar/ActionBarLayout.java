package org.telegram.ui.ActionBar;

import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.LaunchActivity;

/** The view that shows the activity's newest screen, with overlays above it. */
public class ActionBarLayout extends FrameLayout implements NavigationLayout {
    private final LaunchActivity activity;

    /** The view that holds the screens: the layout itself. */
    public final FrameLayout containerView = this;
    /** A view laid over the screens while a screen is previewed, or null. */
    public View overlayView;
    /** Whether a screen is shown as a preview, and whether the preview's menu is open. */
    public boolean previewOpen;
    public boolean previewMenuOpen;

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

    /** Takes {@code fragment} off the activity's stack once its closing has ended. */
    public void onFragmentRemoved(BaseFragment fragment) {
        activity.removeFragment(fragment);
    }

    /** Screens are switched at once here, so no transition is ever running. */
    public boolean isTransitionInProgress() {
        return false;
    }
}
