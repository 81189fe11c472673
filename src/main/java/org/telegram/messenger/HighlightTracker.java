package org.telegram.messenger;

import android.os.SystemClock;

/** The message a dialog screen jumped to, highlighted for {@link #DURATION_MS} after the jump. */
public class HighlightTracker {
    public static final long DURATION_MS = 2000;

    private long dialogId;
    private int messageId;
    private long until;

    /** Highlights message messageId of the dialog from now on, for DURATION_MS. */
    public synchronized void highlight(long dialogId, int messageId) {
        this.dialogId = dialogId;
        this.messageId = messageId;
        until = SystemClock.elapsedRealtime() + DURATION_MS;
    }

    public synchronized boolean isHighlighted(MessageObject messageObject) {
        return until > SystemClock.elapsedRealtime() && messageObject.messageOwner.id == messageId
                && MessageObject.getDialogId(messageObject.messageOwner) == dialogId;
    }
}
