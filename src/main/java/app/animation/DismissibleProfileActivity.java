/*
 * A ProfileActivity that calls show() on its ProfileDialog once the fragment is destroyed, unless
 * suppressDialog is set.
 */
package app.animation;

import android.os.Bundle;

import org.telegram.ui.ProfileActivity;

public final class DismissibleProfileActivity extends ProfileActivity {
    public final ProfileDialog dialog;
    public final boolean suppressDialog;

    public DismissibleProfileActivity(ProfileDialog dialog, Bundle args, boolean suppressDialog) {
        super(args, null);
        this.dialog = dialog;
        this.suppressDialog = suppressDialog;
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        // super runs first, so teardown finishes before the dialog appears.
        if (!suppressDialog) {
            dialog.show();
        }
    }
}
