package recorder;

import android.content.Context;

import org.telegram.messenger.ApplicationLoader;

/** The story drafts of each account: the last story made is kept until it is posted or dropped. */
public final class DraftStore {
    private DraftStore() {
    }

    /** Keeps {@code entry} as the draft of {@code account}: its photo and turn. */
    public static void save(int account, StoryEntry entry) {
        if (entry == null) {
            return;
        }
        ApplicationLoader.applicationContext.getSharedPreferences("story_drafts" + account, Context.MODE_PRIVATE).edit()
                .putString("file", entry.file != null ? entry.file.getAbsolutePath() : null)
                .putInt("orientation", entry.orientation)
                .putInt("collage_count", entry.collageContent.size())
                .apply();
    }
}
