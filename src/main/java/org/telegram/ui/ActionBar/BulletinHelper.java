package org.telegram.ui.ActionBar;

import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.BulletinTarget;

/** Short bulletins in a sheet's bulletin container. */
public final class BulletinHelper {
    private BulletinHelper() {
    }

    /** Shows {@code text} with the icon animation {@code iconRes} of {@code iconSizeDp} in {@code target}. */
    public static Bulletin showInfo(CharSequence text, BulletinTarget target, int iconRes, int iconSizeDp) {
        return new Bulletin(target.container, text, target.resourcesProvider).setIcon(iconRes, iconSizeDp).show();
    }
}
