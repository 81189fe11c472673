package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen with a hint over its content that goes away once it has faded out. */
public class HintFragment extends BaseFragment {
    public View hintView;
}
