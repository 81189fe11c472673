package app.views;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The colours of a browser page's list. */
public interface ViewStyle extends ThemeDelegate {
}
