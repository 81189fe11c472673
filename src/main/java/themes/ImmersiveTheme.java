package themes;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The colours of a screen drawn over dark media: a theme that always counts as night. */
public interface ImmersiveTheme extends ThemeDelegate {
}
