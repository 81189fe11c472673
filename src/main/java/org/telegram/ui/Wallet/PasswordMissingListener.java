package org.telegram.ui.Wallet;

import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.AlertClickListener;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.TwoStepVerificationActivity;

/**
 * Buttons of the password check's dialog, by kind: 0 "set a password" (the account has none),
 * which opens the password setup screen over fragment.
 */
public final class PasswordMissingListener implements AlertClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public PasswordMissingListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(ActionSheet dialog, int which) {
        switch (kind) {
            case 0:
                fragment.presentFragment(new TwoStepVerificationActivity());
                break;
        }
    }
}
