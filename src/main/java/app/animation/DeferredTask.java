/*
 * Runs one deferred action, chosen by a type code, on a stored target, a long and a boolean. Code
 * 0 applies a privacy value to a PrivacyEditor and refreshes it, 1 makes one of two
 * MessagesController calls for a NothingSpecialView's account, 2 settles a community peer link
 * request locally and then sends the approval or rejection, 3 adds the long to or removes it from
 * a collection on the target, and any other code clears per-chat topic state for the long. The
 * boolean's meaning differs per case.
 */
package app.animation;

import java.util.ArrayList;

import app.chat.ChatActionsSheet;
import app.chat.DeferredChatAction;
import app.chat.NothingSpecialView;
import app.features.PrivacyState;
import app.parsers.ResponseParser;
import app.screens.ActionCallback;
import app.screens.ClickActions;
import app.screens.ClickHandler;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.es;
import org.telegram.messenger.g5;
import org.telegram.messenger.h00;
import org.telegram.messenger.i9_2;
import org.telegram.messenger.ws;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_communities;
import org.telegram.ui.ActionBar.u2_2;

public final class DeferredTask implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;
    public final long value;

    public DeferredTask(Object obj, long j, boolean z, int i) {
        this.type = i;
        this.target = obj;
        this.value = j;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.type;
        boolean z = this.flag;
        long j = this.value;
        switch (i) {
            case 0:
                PrivacyEditor privacyEditor = (PrivacyEditor) this.target;
                // Both saved and current privacy take j; with flag set the pending state is also
                // set to j and copied into appliedState. Rows are rebuilt before the list updates,
                // so the list sees the new rows.
                privacyEditor.savedPrivacy = j;
                privacyEditor.myPrivacy = j;
                if (z) {
                    PrivacyState pendingState = privacyEditor.pendingState;
                    pendingState.value = j;
                    privacyEditor.appliedState.set(pendingState);
                }
                privacyEditor.updateRows();
                privacyEditor.listView.update(true, true);
                if (privacyEditor.privacyView != null) {
                    privacyEditor.privacyView.setMyPrivacy(privacyEditor.myPrivacy);
                    return;
                }
                return;
            case 1:
                NothingSpecialView nothingSpecialView = (NothingSpecialView) this.target;
                u2_2 fragment = nothingSpecialView.fragment;
                int i2;
                // Flag true calls T2 with j, a DeferredChatAction pointing back at the view, and
                // 200; flag false calls V2(0, j, true) instead.
                if (z) {
                    i2 = ChatActionsSheet.defaultMode;
                    MessagesController.s1(fragment.a).T2(j, new DeferredChatAction(nothingSpecialView, j, 0), 200);
                    return;
                }
                i2 = ChatActionsSheet.defaultMode;
                MessagesController.s1(fragment.a).V2(0, j, true);
                return;
            case 2:
                ClickActions clickActions = (ClickActions) this.target;
                // Local state is cleared first, so the request disappears from the rows before the
                // server answers.
                clickActions.pendingRequest = null;
                clickActions.processingPeers.l(j);
                ArrayList arrayList = clickActions.peerRequests;
                if (arrayList != null) {
                    // Walks backwards so a removal never shifts an index still to be visited; with
                    // three requests where indexes 2 and 1 match j, both are removed and index 0
                    // stays.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (g5.o(((TL_communities.CommunityPeerRequest) clickActions.peerRequests.get(size)).peer) == j) {
                            clickActions.peerRequests.remove(size);
                        }
                    }
                }
                clickActions.updateRows();
                ClickHandler clickHandler = clickActions.clickHandler;
                if (clickHandler != null) {
                    clickHandler.refresh();
                }
                MessagesController messagesController = MessagesController.s1(clickActions.currentAccount);
                long j2 = clickActions.communityId;
                ActionCallback actionCallback = new ActionCallback(clickActions, 2);
                TL_communities.TL_communities_togglePeerLinkRequestApproval approvalRequest = new TL_communities.TL_communities_togglePeerLinkRequestApproval();
                approvalRequest.community = messagesController.h1(j2);
                approvalRequest.peer = messagesController.j1(j);
                // reject is the inverse of flag: flag true approves the peer, false rejects it.
                approvalRequest.reject = !z;
                messagesController.getConnectionsManager().sendRequestTyped(approvalRequest, new ResponseParser(1), new i9_2(messagesController, j2, actionCallback, 2));
                return;
            case 3:
                ws store = (ws) this.target;
                if (z) {
                    store.y.add(Long.valueOf(j));
                    return;
                } else {
                    store.y.remove(Long.valueOf(j));
                    return;
                }
            default:
                h00 topicsController = (h00) this.target;
                // Drops the saved topics_end_reached_ entry for chat j and j's entries in four of
                // the target's fields, then calls n(0, j, flag) only for forum or monoforum chats;
                // y(j, true) runs for every id, whether or not the chat is known.
                topicsController.getUserConfig().k().edit().remove("topics_end_reached_" + j).apply();
                topicsController.a.l(j);
                topicsController.b.l(j);
                topicsController.d.delete(j);
                topicsController.h_2.l(j);
                TLRPC.Chat chat = topicsController.getMessagesController().M0(j);
                if (chat != null) {
                    if (chat.forum || chat.monoforum) {
                        topicsController.n(0, j, z);
                    }
                }
                topicsController.y(j, true);
                return;
        }
    }

    /**
     * Same fields as the constructor above, with flag before value; the target is declared as es
     * here, yet run still casts it by the type code.
     */
    public DeferredTask(es observer, boolean z, long j, int i) {
        this.type = i;
        this.target = observer;
        this.flag = z;
        this.value = j;
    }
}
