package webapp;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The app's colours as web apps and payment forms read them. */
public final class WebAppThemes {

    private WebAppThemes() {
    }

    /**
     * The theme parameters of a web page: its colours as "#rrggbb" under the names web apps read.
     * {@code dialog}: the page shows in a dialog, on the dialogs' background. Null if they could
     * not be built.
     */
    public static JSONObject makeThemeParams(ThemeDelegate resourcesProvider, boolean dialog) {
        try {
            JSONObject params = new JSONObject();
            params.put("bg_color", color(dialog ? Theme.key_dialogBackground : Theme.key_windowBackgroundWhite, resourcesProvider));
            params.put("secondary_bg_color", color(Theme.key_windowBackground, resourcesProvider));
            params.put("text_color", color(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
            params.put("hint_color", color(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
            params.put("link_color", color(Theme.key_windowBackgroundWhiteLinkText, resourcesProvider));
            params.put("button_color", color(Theme.key_buttonBackground, resourcesProvider));
            params.put("button_text_color", color(Theme.key_buttonText, resourcesProvider));
            return params;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String color(int key, ThemeDelegate resourcesProvider) {
        return String.format("#%06x", Theme.getColor(key, resourcesProvider) & 0xffffff);
    }
}
