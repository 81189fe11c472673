package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen with a view laid over its content that goes away once it has faded out. */
public class OverlayFragment extends BaseFragment {
    public View overlayView;
}
