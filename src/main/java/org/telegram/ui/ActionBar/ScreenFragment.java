package org.telegram.ui.ActionBar;

/** {@link BaseFragment} under the name some callers use. */
public class ScreenFragment extends BaseFragment {
}
