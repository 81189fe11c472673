package app.stories;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The colours of a grid's list. */
public interface ListDelegate extends ThemeDelegate {
}
