package org.telegram.messenger.voip;

import java.util.ArrayList;

import org.telegram.messenger.PendingCall;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

/** The running call: whether its microphone is muted. */
public class VoIPService {
    public boolean micMute;
    /** The sources of the group call found still in it by the last check. */
    public final ArrayList<Integer> activeSources = new ArrayList<>();
    /** The key of the call's encryption, once its request is answered. */
    public byte[] encryptionKey;
    /** The call being set up, until the request that starts it is answered. */
    public PendingCall pendingCall;

    /** Applies on the UI thread whether the call's microphone is muted. */
    public static void u0(VoIPService service, boolean mute) {
        service.micMute = mute;
    }

    /** The answer to a check of the group call's sources: those still in it are kept. */
    public static void onGroupCallChecked(VoIPService service, TLObject response, TLRPC.TL_error error, TL_phone.checkGroupCall request) {
        if (error == null && response instanceof TL_phone.TL_groupCallSources) {
            service.activeSources.clear();
            service.activeSources.addAll(((TL_phone.TL_groupCallSources) response).sources);
        }
    }

    /** The answer to the request for the call's key: {@code key} is the call's key once it is accepted. */
    public static void onKeyRequestDone(VoIPService service, TLObject response, TLRPC.TL_error error, byte[] key) {
        if (error == null) {
            service.encryptionKey = key;
        }
    }

    /** The answer to the request that starts {@code call}: the call is no longer pending. */
    public static void onCallRequestDone(PendingCall call, VoIPService service, TLObject response, TLRPC.TL_error error) {
        if (service.pendingCall == call) {
            service.pendingCall = null;
        }
    }

    /** A member of a group call asked for by its audio source, as the call's description names it. */
    public static class RequestedParticipant {
        public final TLRPC.GroupCallParticipant participant;
        public final int audioSource;

        public RequestedParticipant(TLRPC.GroupCallParticipant participant, int audioSource) {
            this.participant = participant;
            this.audioSource = audioSource;
        }
    }
}
