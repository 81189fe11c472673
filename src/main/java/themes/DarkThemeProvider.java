package themes;

import org.telegram.ui.ActionBar.Theme;

/**
 * Colours for a sheet over a dark background: dark window and dialog fills and white text for the
 * black-text key, whatever the app's theme; every other key keeps the app theme's colour.
 */
public class DarkThemeProvider implements ImmersiveTheme {
    @Override
    public boolean isDark() {
        return true;
    }

    @Override
    public int getColor(int key) {
        if (key == Theme.key_windowBackgroundWhite || key == Theme.key_dialogBackground) {
            return 0xff1c1c1e;
        }
        if (key == Theme.key_windowBackgroundWhiteBlackText) {
            return 0xffffffff;
        }
        return Theme.getColor(key);
    }
}
