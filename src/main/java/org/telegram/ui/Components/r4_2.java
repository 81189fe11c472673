package org.telegram.ui.Components;

import android.util.Patterns;

import java.util.regex.Pattern;

import org.telegram.messenger.z10;

/** Confirmations asked before sending. */
public class r4_2 {
    /** The links in the texts of confirmations. */
    public static final Pattern a = Patterns.WEB_URL;

    /**
     * Confirms sending {@code messagesCount} messages to {@code dialogId} and calls back with the
     * stars they cost. A dialog here charges nothing per message, so the send is confirmed at once
     * with a price of 0.
     */
    public static void X(int account, int messagesCount, long dialogId, z10<Long> whenConfirmed) {
        whenConfirmed.a(0L);
    }
}
