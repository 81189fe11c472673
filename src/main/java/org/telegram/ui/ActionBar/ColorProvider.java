package org.telegram.ui.ActionBar;

/** The colours of a panel's or a grid's list. */
public interface ColorProvider extends ThemeDelegate {
}
