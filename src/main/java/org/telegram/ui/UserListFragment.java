package org.telegram.ui;

import android.app.Activity;

import org.telegram.messenger.AccountInstance;
import org.telegram.ui.ActionBar.BaseFragment;

/** A list of users that the screen {@link #parentHost} shows, for the account of {@link #accountHolder}. */
public class UserListFragment {
    public final BaseFragment parentHost;
    public final AccountInstance accountHolder;

    public UserListFragment(BaseFragment parentHost) {
        this.parentHost = parentHost;
        this.accountHolder = AccountInstance.getInstance(parentHost.getCurrentAccount());
    }

    /** The activity the host screen is shown in. */
    public Activity getHostActivity() {
        return parentHost.getParentActivity();
    }
}
