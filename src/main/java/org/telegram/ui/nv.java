package org.telegram.ui;

import android.widget.Toast;

import app.pelnerio.android.R;

import org.telegram.tgnet.TLRPC;
import org.telegram.messenger.LocaleController;

/**
 * A row of a user's long-press menu in the stories list {@code list}; {@code kind} picks it: 0 mutes
 * the notifications of the user's new stories, 1 unmutes them; a toast names the user ({@code title}).
 */
public class nv implements Runnable {
    private final qv list;
    private final String title;
    private final long dialogId;
    private final int kind;

    public nv(qv list, String title, long dialogId, TLRPC.User user, int kind) {
        this.list = list;
        this.title = title;
        this.dialogId = dialogId;
        this.kind = kind;
    }

    @Override
    public void run() {
        boolean notify = kind == 1;
        NotificationsCustomSettingsActivity.setStoriesNotify(list.P0.currentAccount, dialogId, notify);
        String text = list.getContext().getString(notify ? R.string.StoriesUnmutedToast : R.string.StoriesMutedToast, title);
        Toast.makeText(list.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
