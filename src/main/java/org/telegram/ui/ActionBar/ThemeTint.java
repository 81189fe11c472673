package org.telegram.ui.ActionBar;

/** A {@link ColorSpec} under the name that {@link ThemeHelper} hands out. */
public class ThemeTint extends ColorSpec {
    public ThemeTint(int key) {
        super(key, 1f, -1);
    }
}
