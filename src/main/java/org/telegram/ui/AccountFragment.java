package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen that acts for an account the user picks; {@link #selectedAccount} is the one picked. */
public class AccountFragment extends BaseFragment {
    public int selectedAccount = -1;
}
