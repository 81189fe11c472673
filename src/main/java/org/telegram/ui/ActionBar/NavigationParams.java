package org.telegram.ui.ActionBar;

/** What a layout is asked to open: the screen made for it. */
public class NavigationParams {
    public final BaseFragment fragment;

    public NavigationParams(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
