package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.telegram.messenger.UserConfig;
import org.telegram.ui.LaunchActivity;

/** One screen of the app, shown by {@link LaunchActivity} on top of the ones before it. */
public class BaseFragment {
    protected int currentAccount = UserConfig.selectedAccount;
    protected View fragmentView;
    protected LaunchActivity parentActivity;

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    /** Attaches this screen to the activity and makes its view. */
    public View attach(LaunchActivity activity) {
        parentActivity = activity;
        if (fragmentView == null) {
            fragmentView = createView(activity);
        }
        return fragmentView;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentActivity != null && parentActivity.presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentActivity != null) {
            parentActivity.removeFragment(this);
        }
    }
}
