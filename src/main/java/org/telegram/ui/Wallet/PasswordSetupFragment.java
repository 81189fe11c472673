package org.telegram.ui.Wallet;

import app.ephemeral.VisibilityToggle;
import org.telegram.ui.TwoStepVerificationActivity;

/** {@link TwoStepVerificationActivity} under the name the wallet's password check uses. */
public class PasswordSetupFragment extends TwoStepVerificationActivity {
    public PasswordSetupFragment(VisibilityToggle accountState) {
        super(accountState);
    }
}
