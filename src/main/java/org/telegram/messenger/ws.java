package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** The names of dialogs as the lists show them. */
public final class ws {
    /** Dialogs marked for the lists (DeferredTask adds and drops them). */
    public final java.util.HashSet<Long> y = new java.util.HashSet<>();

    private ws() {
    }

    /**
     * The name of dialog {@code dialogId} of the selected account ({@link PeerUtils#getDialogName}),
     * or a user's first name alone when {@code shortName}. Topics ({@code topicId}) share the chat's name.
     */
    public static String v(long dialogId, long topicId, boolean shortName) {
        if (shortName && dialogId > 0) {
            TLRPC.User user = MessagesController.getInstance(UserConfig.selectedAccount).getUser(dialogId);
            return user != null ? UserObject.getFirstName(user) : "";
        }
        return PeerUtils.getDialogName(UserConfig.selectedAccount, dialogId);
    }
}
