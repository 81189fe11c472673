package quickreplies;

import tasks.QuickRepliesController;

/** {@link QuickRepliesController} under the name the chat's callbacks use. */
public final class QuickReplies {
    private QuickReplies() {
    }

    public static QuickRepliesController getInstance(int account) {
        return QuickRepliesController.getInstance(account);
    }
}
