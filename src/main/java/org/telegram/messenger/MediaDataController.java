package org.telegram.messenger;

/** What an account keeps about the media of its dialogs; views that show it reload when told it is stale. */
public class MediaDataController {
    private static final MediaDataController[] instances = new MediaDataController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static synchronized MediaDataController getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new MediaDataController(num);
        }
        return instances[num];
    }

    public MediaDataController(int num) {
        currentAccount = num;
    }

    /** What is kept of {@code dialogId}'s media is stale (messages went): posts {@link NotificationCenter#mediaCountsInvalidated}. */
    public void invalidateDialog(long dialogId) {
        AndroidUtilities.runOnUIThread(() -> NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.mediaCountsInvalidated, dialogId));
    }
}
