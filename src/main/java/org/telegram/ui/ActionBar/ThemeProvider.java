package org.telegram.ui.ActionBar;

/** {@link ThemeDelegate} under the name some callers use. */
public interface ThemeProvider extends ThemeDelegate {
}
