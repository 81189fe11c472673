package app.links;

import android.content.Context;

import browser.Browser;

/** Opens the links of gifts and of star transactions. */
public final class GiftLinks {
    private GiftLinks() {
    }

    /** Opens {@code url}; {@code inApp} asks for it in the app, which this app leaves to the system too. */
    public static void openUrl(Context context, String url, boolean inApp) {
        Browser.openUrl(context, url);
    }

    public static void openLink(Context context, String url) {
        Browser.openUrl(context, url);
    }
}
