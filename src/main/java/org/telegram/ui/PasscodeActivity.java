package org.telegram.ui;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The passcode screen. {@link #y} is its type (1 while a passcode is being set) and {@link #F}
 * its step (0 the first entry); {@link #s} is the button that shows while a code is typed.
 */
public class PasscodeActivity extends BaseFragment {
    public int y;
    public int F;
    public View s;
}
