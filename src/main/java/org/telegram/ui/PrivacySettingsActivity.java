package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/** The privacy settings; its passkeys row tells how many passkeys the account has. */
public class PrivacySettingsActivity extends BaseFragment {
    /** The account's passkeys as last loaded; null before. */
    public ArrayList<TL_account.Passkey> passkeys;
    private TextView passkeysRow;

    @Override
    public View createView(Context context) {
        passkeysRow = new TextView(context);
        passkeysRow.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteBlackText));
        refreshPasskeys(false);
        fragmentView = passkeysRow;
        return passkeysRow;
    }

    /** Shows the passkeys row again for {@link #passkeys}. */
    public void refreshPasskeys(boolean animated) {
        if (passkeysRow != null) {
            passkeysRow.setText(LocaleController.formatPluralString("Passkeys", passkeys != null ? passkeys.size() : 0));
        }
    }
}
