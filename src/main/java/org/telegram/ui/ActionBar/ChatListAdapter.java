package org.telegram.ui.ActionBar;

import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;

/** The sheets' way of showing a server error, under the name the AI composer uses ({@link f6_2#q}). */
public final class ChatListAdapter {
    private ChatListAdapter() {
    }

    /** Shows the server's {@code error} in a bulletin at the bottom of {@code container}. */
    public static void showError(FrameLayout container, ThemeDelegate resourcesProvider, TLRPC.TL_error error, boolean longDuration) {
        f6_2.q(container, resourcesProvider, error, longDuration);
    }
}
