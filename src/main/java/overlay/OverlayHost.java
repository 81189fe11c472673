package overlay;

import android.view.ViewGroup;

import org.telegram.ui.ActionBar.BaseFragment;

/** Where a screen's floating layers go: the screen and the container that holds them. */
public final class OverlayHost {
    public final BaseFragment fragment;
    public final ViewGroup container;

    public OverlayHost(BaseFragment fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }
}
