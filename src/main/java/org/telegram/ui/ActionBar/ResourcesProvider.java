package org.telegram.ui.ActionBar;

/** The name under which the wallet screens hand a screen's own colours: a {@link ThemeDelegate}. */
public interface ResourcesProvider extends ThemeDelegate {
}
