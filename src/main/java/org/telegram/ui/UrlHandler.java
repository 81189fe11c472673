package org.telegram.ui;

import android.net.Uri;

/**
 * Opens a link inside the app where the app has a screen for it. The app opens no such link yet:
 * every link is declined, and the caller takes its own way.
 */
public final class UrlHandler {
    public final LaunchActivity activity;
    public final int account;
    public final Object source;
    public final boolean forceBrowser;

    public UrlHandler(LaunchActivity activity, int account, Object source, boolean forceBrowser) {
        this.activity = activity;
        this.account = account;
        this.source = source;
        this.forceBrowser = forceBrowser;
    }

    /** Whether the link was opened. */
    public boolean handle(Uri uri) {
        return false;
    }
}
