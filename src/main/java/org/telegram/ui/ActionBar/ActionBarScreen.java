package org.telegram.ui.ActionBar;

/** A screen with an action bar. */
public class ActionBarScreen extends BaseFragment {
}
