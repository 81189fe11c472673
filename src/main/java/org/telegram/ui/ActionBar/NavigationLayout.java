package org.telegram.ui.ActionBar;

import android.widget.FrameLayout;

/** What holds the app's stack of screens. */
public interface NavigationLayout {
    /** The layer over the screens that full-screen overlays go into. */
    FrameLayout getOverlayContainerView();

    BaseFragment getLastFragment();

    /** The screens, oldest first. */
    java.util.List<BaseFragment> getFragmentStack();
}
