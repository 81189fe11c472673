package org.telegram.ui.ActionBar;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.TextView;

/** Puts theme colours on plain views. */
public final class ThemeColors {
    /** The colour key of count badges. */
    public static final int counterColorKey = Theme.key_chats_unreadCounter;

    private ThemeColors() {
    }

    /** The colour of key, from delegate unless ignoreDelegate. */
    public static int getColor(ThemeDelegate delegate, int key, boolean ignoreDelegate) {
        return Theme.getColor(delegate, key, ignoreDelegate);
    }

    /** The view's text in the colour of key (from provider, or the app's theme when null). */
    public static void applyTextColor(TextView view, int key, ThemeDelegate provider) {
        view.setTextColor(Theme.getColor(key, provider));
    }

    /** Tints the view's image with the colour of key, blended by mode. */
    public static void applyTint(ImageView view, int key, ThemeDelegate provider, PorterDuff.Mode mode) {
        view.setColorFilter(new PorterDuffColorFilter(Theme.getColor(key, provider), mode));
    }
}
