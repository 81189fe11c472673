package org.telegram.ui;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.BaseFragment;

/** The notification settings of dialogs; it keeps, per account, whose stories notify. */
public class NotificationsCustomSettingsActivity extends BaseFragment {

    private static SharedPreferences preferences(int account) {
        return ApplicationLoader.applicationContext.getSharedPreferences("Notifications" + account, Context.MODE_PRIVATE);
    }

    /** Whether new stories of dialog {@code dialogId} notify {@code account}; they do until muted. */
    public static boolean h0(int account, long dialogId) {
        return preferences(account).getBoolean("stories_" + dialogId, true);
    }

    /** Mutes ({@code notify} false) or unmutes the stories of dialog {@code dialogId} for {@code account}. */
    public static void setStoriesNotify(int account, long dialogId, boolean notify) {
        preferences(account).edit().putBoolean("stories_" + dialogId, notify).apply();
    }
}
