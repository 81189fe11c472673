package app.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.p3_2;

/** The backgrounds of chats. */
public final class ChatWallpaper {
    private ChatWallpaper() {
    }

    /**
     * The background of the chat {@code dialogId} of account {@code currentAccount} in chat theme
     * {@code theme} (null: the app's), its {@code dark} variant: this app has no wallpaper images,
     * so the theme's window background colour.
     */
    public static Drawable createBackground(p3_2 theme, int currentAccount, long dialogId, boolean dark) {
        return new ColorDrawable(Theme.getColor(Theme.key_windowBackground));
    }
}
