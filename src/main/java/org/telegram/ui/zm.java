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

    /**
     * The number of the screen's latest scheduled refresh; a refresh task that carries an older
     * number does nothing (DispatchTask kinds 21 to 26).
     */
    public int Xb;
    /** What the screen's list scrolls with, once the screen has it. */
    public ChatLayoutManager C0;
    /** The offset from the list's top that a message is scrolled to. */
    public int N4;

    /** The screen's refresh: shows the loaded history again. */
    public void lb() {
        refreshHistory();
    }

    /** The account of the screen. */
    public static int U5(zm screen) {
        return screen.currentAccount;
    }

    /** The layout manager of the screen's list: scrolls a position to an offset from the top. */
    public static class ChatLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
        public ChatLayoutManager(android.content.Context context) {
            super(context);
        }

        public void h1(int position, int offset) {
            scrollToPositionWithOffset(position, offset);
        }
    }

    public static ChatActivity ra(long dialogId) {
        return ofDialog(dialogId);
    }
}
