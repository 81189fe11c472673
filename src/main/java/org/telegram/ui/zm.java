package org.telegram.ui;

import android.os.Bundle;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link ChatActivity}. */
public class zm extends ChatActivity {
    /** Read by the touch listener of the screen's views (StaticFieldTouchListener case 9). */
    public static int jd;

    /** The chat the screen shows, or null for a user's dialog, as the account knew it when the screen was made. */
    public final TLRPC.Chat e;

    /** The user the screen shows, or null for a chat. */
    public TLRPC.User j() {
        return dialogId > 0 ? MessagesController.getInstance(currentAccount).getUser(dialogId) : null;
    }

    public zm(Bundle args) {
        super(args);
        e = dialogId < 0 ? MessagesController.getInstance(currentAccount).getChat(-dialogId) : null;
    }

    public static ChatActivity ra(long dialogId) {
        return ofDialog(dialogId);
    }
}
