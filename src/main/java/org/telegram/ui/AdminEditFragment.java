package org.telegram.ui;

import android.os.Bundle;

import java.util.HashMap;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/** The admins of the chat {@code chat_id}: the rights and title that each admin, by user id, has. */
public class AdminEditFragment extends BaseFragment {
    public final long chatId;
    public final HashMap<Long, TLRPC.TL_chatAdminRights> adminRights = new HashMap<>();
    public final HashMap<Long, String> ranks = new HashMap<>();

    public AdminEditFragment(Bundle args) {
        super(args);
        chatId = args.getLong("chat_id", 0);
    }

    /** Keeps the rights and title that {@code userId} now has as an admin. */
    public void setAdminRights(long userId, TLRPC.TL_chatAdminRights rights, String rank) {
        adminRights.put(userId, rights);
        ranks.put(userId, rank);
    }
}
