package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;

/** A speed limit notice of a screen; {@code H} is the screen that opens the premium preview from it. */
public class qk0 {
    public final BaseFragment H;

    public qk0(BaseFragment fragment) {
        this.H = fragment;
    }
}
