package themes;

import org.telegram.ui.ActionBar.Theme;

/** The app's colours on a dark background: light text and dark fills, whatever the app's theme. */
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
