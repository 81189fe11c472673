package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen shown as a page of a pager, and whether it was created yet. */
public class FragmentHolder {
    public final BaseFragment fragment;
    /** Set once the screen's onFragmentCreate has run. */
    public boolean created;

    public FragmentHolder(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
