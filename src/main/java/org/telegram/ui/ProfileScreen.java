package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.SheetOptions;

/** A profile shown inside a host screen ({@link #hostFragment}), which opens the profile's sheets. */
public class ProfileScreen {
    /** The screen a profile is shown in: it opens screens over itself as sheets. */
    public static class Host extends BaseFragment {
        public void showDialog(BaseFragment sheet) {
            showAsSheet(sheet, new SheetOptions());
        }
    }

    public final Host hostFragment;

    public ProfileScreen(Host hostFragment) {
        this.hostFragment = hostFragment;
    }
}
