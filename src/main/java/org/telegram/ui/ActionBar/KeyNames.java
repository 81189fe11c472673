package org.telegram.ui.ActionBar;

import android.view.KeyEvent;

/** The names of key codes, for lists of keys ordered by name. */
public final class KeyNames {
    private KeyNames() {
    }

    /** The name of key code {@code keyCode} without its "KEYCODE_" prefix, or null when it has none. */
    public static String getName(Integer keyCode) {
        String name = KeyEvent.keyCodeToString(keyCode);
        return name.startsWith("KEYCODE_") ? name.substring(8) : null;
    }
}
