package hi;

import org.telegram.messenger.MessagesController;

/** The privacy an account last chose for its stories, applied to each new one. */
public final class t8_2 {
    private t8_2() {
    }

    /** Gives {@code entry} the privacy saved for {@code account} (0, everyone, if none was saved). */
    public static void a(int account, f7_2 entry) {
        entry.privacy = MessagesController.getInstance(account).mainPreferences.getInt("story_privacy", 0);
    }
}
