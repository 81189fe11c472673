/*
 * Opens this app's page in the system app settings, as the action of a dialog button, so that the
 * user can grant access there.
 */
package org.telegram.ui.Wallet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.telegram.ui.ActionBar.AlertClickListener;
import org.telegram.ui.ActionBar.ActionSheet;

/** The camera refusal's Settings button: opens the app's system settings, where the camera may be allowed. */
public final class SettingsClickListener implements AlertClickListener {
    public final WalletFragment fragment;

    public SettingsClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(ActionSheet dialog, int which) {
        // getParentActivity can return null once the fragment is detached, and in that case the
        // click does nothing.
        Activity activity = fragment.getParentActivity();
        if (activity != null) {
            // A "package" URI carrying the app's own package name points the settings screen at
            // this app.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
