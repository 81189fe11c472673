/*
 * Receives a network response and error and, by a type code, routes them along with a stored
 * target, extra object and long. Types 0, 1, 2 and 6 wrap them in a ResponseTask or UiCallbackTask
 * handed to AndroidUtilities.h3, and 4 passes them to ConferenceCall.a. Type 3 matches group call
 * participants to requested source ids, 5 turns a read-receipt list into parallel user and date
 * lists before asking for member data, and the default keeps found chats that pass p3_2.R as input
 * peers for a ResultHandler.
 */
package app.animation;

import java.util.ArrayList;
import java.util.Iterator;

import app.callbacks.ResponseTask;
import app.features.GroupCallSession;
import app.requests.BoostRequest;
import app.search.ResultHandler;
import app.pelnerio.task.TaskRunnable;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.n10;
import org.telegram.messenger.p3_2;
import org.telegram.messenger.voip.ConferenceCall;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.messenger.z10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;
import org.telegram.tgnet.tl.TL_phone;
import org.telegram.ui.Components.ReadersMembersDelegate;
import org.telegram.ui.Components.rw;
import org.telegram.ui.Components.MessageReadersView;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.rp;

public final class RequestCallback implements RequestDelegate {
    public final Object extra;
    public final long peerId;
    public final Object target;
    public final int type;

    public RequestCallback(Object object, long j, Object object2, int i) {
        this.type = i;
        this.target = object;
        this.peerId = j;
        this.extra = object2;
    }

    /**
     * Same fields as the constructor above, with the extra object and the long in swapped
     * parameter order.
     */
    public RequestCallback(Object object, Object object2, long j, int i) {
        this.type = i;
        this.target = object;
        this.extra = object2;
        this.peerId = j;
    }

    @Override
    public final void run(TLObject tLObject, TLRPC.TL_error tL_error) {
        long j;
        int i;
        switch (this.type) {
            case 0:
                TwoStepPasswordFlow twoStepPasswordFlow = (TwoStepPasswordFlow) this.target;
                BoostRequest boostRequest = (BoostRequest) this.extra;
                long j2 = this.peerId;
                AndroidUtilities.h3(new ResponseTask(twoStepPasswordFlow, boostRequest, tLObject, j2, tL_error, 2));
                return;
            case 1:
                PeerResolver peerResolver = (PeerResolver) this.target;
                z10 resultCallback = (z10) this.extra;
                j = this.peerId;
                AndroidUtilities.h3(new UiCallbackTask(peerResolver, tLObject, j, resultCallback, 6));
                return;
            case 2:
                ChatLinkHelper chatLinkHelper = (ChatLinkHelper) this.target;
                MessagesController messagesController2 = (MessagesController) this.extra;
                j = this.peerId;
                AndroidUtilities.h3(new ResponseTask(chatLinkHelper, tLObject, messagesController2, tL_error, j, 7));
                return;
            case 3:
                GroupCallSession groupCallSession = (GroupCallSession) this.target;
                int[] iArr = (int[]) this.extra;
                j = this.peerId;
                int i2 = groupCallSession.currentAccount;
                // Anything other than a groupParticipants object, including a null response on
                // error, ends the call without touching the delegate.
                if (tLObject instanceof TL_phone.groupParticipants) {
                    TL_phone.groupParticipants group_participants = (TL_phone.groupParticipants) tLObject;
                    MessagesController.s1(i2).Z3(group_participants.users, false);
                    MessagesController.s1(i2).T3(group_participants.chats, false);
                    // Users and chats are stored before the delegate check, so they are kept even
                    // when no delegate is set.
                    if (groupCallSession.delegate != null) {
                        n10.i(i2).e();
                        ArrayList arrayList = new ArrayList();
                        // Output follows the order of the requested sources, taking the first
                        // participant with each source; sources with no match are left out, so for
                        // requests {5, 9} and participants with source 9 only, the delegate gets
                        // one entry.
                        for (int i3 : iArr) {
                            int size = group_participants.participants.size();
                            for (int k = 0; k < size; k++) {
                                TLRPC.GroupCallParticipant groupCallParticipant = (TLRPC.GroupCallParticipant) group_participants.participants.get(k);
                                if (groupCallParticipant.source == i3) {
                                    arrayList.add(new VoIPService.RequestedParticipant(groupCallParticipant, i3));
                                    break;
                                }
                            }
                        }
                        groupCallSession.delegate.onMediaDescriptionAvailable(j, (VoIPService.RequestedParticipant[]) arrayList.toArray(new VoIPService.RequestedParticipant[0]));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Type 4 does no work of its own; the long, the Runnable and the call go to the
                // static ConferenceCall.a together with the response and error.
                ConferenceCall.a(this.peerId, (Runnable) this.extra, (ConferenceCall) this.target, tLObject, tL_error);
                return;
            case 5:
                MessageReadersView readersView = (MessageReadersView) this.target;
                TLRPC.Chat chat = (TLRPC.Chat) this.extra;
                j = this.peerId;
                int i4 = readersView.f;
                Integer valueOf = Integer.valueOf(0);
                // Only a Vector response is handled; anything else returns without a callback to
                // the readers view.
                if (tLObject instanceof Vector) {
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = ((Vector) tLObject).objects.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Items arrive either as bare user ids, stored with date 0, or as
                        // readParticipantDate pairs of id and date; the two lists grow together so
                        // index k of one matches index k of the other.
                        if (next instanceof Long) {
                            Long l = (Long) next;
                            if (j != l.longValue()) {
                                arrayList2.add(l);
                                arrayList3.add(Integer.valueOf(0));
                            }
                        } else if (next instanceof TLRPC.TL_readParticipantDate) {
                            TLRPC.TL_readParticipantDate tL_readParticipantDate = (TLRPC.TL_readParticipantDate) next;
                            long j3 = tL_readParticipantDate.user_id;
                            i = tL_readParticipantDate.date;
                            if (j != j3) {
                                arrayList2.add(Long.valueOf(j3));
                                arrayList3.add(Integer.valueOf(i));
                            }
                        }
                    }
                    // The peerId user is skipped inside the loop and appended once at the end with
                    // date 0, so it is always last; for [7, (8, 100), peerId] the lists become [7,
                    // 8, peerId] and [0, 100, 0].
                    arrayList2.add(Long.valueOf(j));
                    arrayList3.add(valueOf);
                    ArrayList arrayList4 = new ArrayList();
                    // arrayList4 starts empty, and the same instance goes to both the rw callback
                    // and ReadersMembersDelegate, so both see whatever is added to it.
                    rw participantsCallback = new rw(25, readersView, arrayList4);
                    // Chats passing p3_2.T fetch recent participants from offset 0, up to the
                    // controller's s3 limit. Other chats fetch the full chat. Both hand the same
                    // lists to ReadersMembersDelegate and differ only in its last argument.
                    if (p3_2.T(chat)) {
                        TLRPC.TL_channels_getParticipants tL_channels_getParticipants = new TLRPC.TL_channels_getParticipants();
                        tL_channels_getParticipants.limit = MessagesController.s1(i4).s3;
                        tL_channels_getParticipants.offset = 0;
                        tL_channels_getParticipants.filter = new TLRPC.TL_channelParticipantsRecent();
                        tL_channels_getParticipants.channel = MessagesController.s1(i4).h1(chat.id);
                        ConnectionsManager.getInstance(i4).sendRequest(tL_channels_getParticipants, new ReadersMembersDelegate(readersView, arrayList2, arrayList4, arrayList3, participantsCallback, 0));
                        return;
                    }
                    TLRPC.TL_messages_getFullChat tL_messages_getFullChat = new TLRPC.TL_messages_getFullChat();
                    tL_messages_getFullChat.chat_id = chat.id;
                    ConnectionsManager.getInstance(i4).sendRequest(tL_messages_getFullChat, new ReadersMembersDelegate(readersView, arrayList2, arrayList4, arrayList3, participantsCallback, 1));
                    return;
                }
                return;
            case 6:
                MessagesController messagesController3 = (MessagesController) this.target;
                rp screen = (rp) this.extra;
                long j4 = this.peerId;
                String str = LaunchActivity.A1;
                // Type 6 reposts the response with the controller, the long and the rp screen; the
                // error is not passed on.
                AndroidUtilities.h3(new UiCallbackTask(tLObject, messagesController3, j4, screen, 21));
                return;
            default:
                MessagesController controller = (MessagesController) this.target;
                ResultHandler resultHandler = (ResultHandler) this.extra;
                // Only a contacts_found response reaches the handler; for any other response,
                // including null on error, resultHandler is not called.
                if (tLObject instanceof TLRPC.TL_contacts_found) {
                    TLRPC.TL_contacts_found tL_contacts_found = (TLRPC.TL_contacts_found) tLObject;
                    // Found chats are stored via T3 before filtering, so skipped chats are stored
                    // too.
                    controller.T3(tL_contacts_found.chats, false);
                    ArrayList peers = new ArrayList();
                    for (int k = 0; k < tL_contacts_found.chats.size(); k++) {
                        TLRPC.Chat chat2 = (TLRPC.Chat) tL_contacts_found.chats.get(k);
                        TLRPC.InputPeer inputPeer = MessagesController.l1(chat2);
                        // A chat is kept when its id differs from peerId and it passes p3_2.R; the
                        // input peer is built for every chat first, kept or not, and an empty list
                        // is still delivered.
                        if (chat2.id != this.peerId && p3_2.R(chat2)) {
                            peers.add(inputPeer);
                        }
                    }
                    AndroidUtilities.h3(new TaskRunnable(15, resultHandler, peers));
                    return;
                }
                return;
        }
    }
}
