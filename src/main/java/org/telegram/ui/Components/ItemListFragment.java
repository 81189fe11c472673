package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen that shows a list of items. */
public abstract class ItemListFragment extends BaseFragment {
}
