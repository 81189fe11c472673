package org.telegram.messenger.voip;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** A conference call: a group call that people join by its link. */
public class ConferenceCall {

    /**
     * The server answered a request about the call {@code callId}: when it went through,
     * {@code onDone} runs on the UI thread.
     */
    public static void a(long callId, Runnable onDone, ConferenceCall call, TLObject response, TLRPC.TL_error error) {
        if (error != null) {
            return;
        }
        if (onDone != null) {
            AndroidUtilities.runOnUIThread(onDone);
        }
    }
}
