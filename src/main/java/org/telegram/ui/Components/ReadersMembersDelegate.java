package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/**
 * The members of the chat whose message was read came, for a readers view: kind 0 a page of a
 * channel's members, kind 1 a group's full info. The readers ({@code ids}, read at {@code dates})
 * that are among its users go into {@code users}, with their dates kept beside them (in
 * {@code dates} and the view's), and {@code onLoaded} runs on the UI thread.
 */
public final class ReadersMembersDelegate implements RequestDelegate {
    public final MessageReadersView readersView;
    public final ArrayList<Long> ids;
    public final ArrayList<TLRPC.User> users;
    public final ArrayList<Integer> dates;
    public final Runnable onLoaded;
    public final int kind;

    public ReadersMembersDelegate(MessageReadersView readersView, ArrayList<Long> ids, ArrayList<TLRPC.User> users, ArrayList<Integer> dates, Runnable onLoaded, int kind) {
        this.readersView = readersView;
        this.ids = ids;
        this.users = users;
        this.dates = dates;
        this.onLoaded = onLoaded;
        this.kind = kind;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        ArrayList<TLRPC.User> members = null;
        if (kind == 0 && response instanceof TLRPC.TL_channels_channelParticipants) {
            members = ((TLRPC.TL_channels_channelParticipants) response).users;
        } else if (kind == 1 && response instanceof TLRPC.TL_messages_chatFull) {
            members = ((TLRPC.TL_messages_chatFull) response).users;
        }
        if (members == null) {
            AndroidUtilities.runOnUIThread(onLoaded);
            return;
        }
        MessagesController.getInstance(readersView.f).putUsers(members, false);
        ArrayList<Integer> kept = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            for (TLRPC.User member : members) {
                if (member.id == ids.get(i)) {
                    users.add(member);
                    kept.add(dates.get(i));
                    break;
                }
            }
        }
        dates.clear();
        dates.addAll(kept);
        AndroidUtilities.runOnUIThread(() -> {
            readersView.dates.clear();
            readersView.dates.addAll(kept);
            onLoaded.run();
        });
    }
}
