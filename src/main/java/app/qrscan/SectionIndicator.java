package app.qrscan;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.AlertClickListener;

/**
 * The share card's sliding tab pill, drawn by the strip with the screen's glow; and the settings
 * button of the camera-permission alert, which opens the app's settings page.
 */
public final class SectionIndicator implements AlertClickListener {
    public final ShareLinkFragment shareFragment;

    public SectionIndicator(ShareLinkFragment shareFragment) {
        this.shareFragment = shareFragment;
    }

    @Override
    public void onClick(ActionSheet dialog, int which) {
        if (shareFragment.getParentActivity() == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", shareFragment.getParentActivity().getPackageName(), null));
        try {
            shareFragment.getParentActivity().startActivity(intent);
        } catch (Exception e) {
            FileLog.e(e);
        }
    }
}
