package org.telegram.ui.ActionBar;

/** {@link ThemeBinder} under the name that the connected-apps screen uses. */
public class ThemeHelper extends ThemeBinder {

    public static ThemeTint getTint(int key) {
        return new ThemeTint(key);
    }
}
