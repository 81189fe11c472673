package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.telegram.messenger.UserConfig;
import org.telegram.ui.LaunchActivity;

/** One screen of the app, shown by {@link LaunchActivity} on top of the ones before it. */
public class BaseFragment {
    protected int currentAccount = UserConfig.selectedAccount;
    protected View fragmentView;
    protected LaunchActivity parentActivity;
    protected ActionBar actionBar;
    protected Bundle arguments;
    /** Set once the screen has left the stack. */
    public boolean isFinished;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    /** Sets the account this screen works for; call it before the view is made. */
    public void setCurrentAccount(int account) {
        currentAccount = account;
    }

    /** The screen's own colours, or null when it uses the app's. */
    public ThemeDelegate getResourceProvider() {
        return null;
    }

    /** Called when the screen has finished opening ({@code isOpen}) or closing. */
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    /** Whether a back press may close this screen. */
    public boolean onBackPressed(boolean mainBackPressed) {
        return true;
    }

    /** Whether a swipe may close this screen. */
    public boolean isSwipeBackEnabled(MotionEvent event) {
        return true;
    }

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

    /** The layout that shows this screen, or null while it is not attached. */
    public NavigationLayout getParentLayout() {
        return parentActivity != null ? parentActivity.getActionBarLayout() : null;
    }

    /** The answer to a permission request that this screen made while on top. */
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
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
        if (actionBar == null) {
            actionBar = new ActionBar(activity);
        }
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
