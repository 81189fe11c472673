package org.telegram.ui.ActionBar;

import org.telegram.messenger.NotificationCenter;

/**
 * The version of the app's colours: it moves on with every {@link NotificationCenter#colorsChanged},
 * so colours worked out from the theme know when to work themselves out again.
 */
public final class ThemeDefaults {
    public static int version;

    private static final NotificationCenter.NotificationCenterDelegate observer = (id, account, args) -> version++;

    static {
        NotificationCenter.getGlobalInstance().addObserver(observer, NotificationCenter.colorsChanged);
    }

    private ThemeDefaults() {
    }
}
