package org.telegram.messenger.voip;

import android.content.Context;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Handles a call that is announced before its notification is shown. */
public class VoIPPreNotificationService {
    /** The answer to the request made before a call's notification came: {@code onReady} runs once there is no error. */
    public static void onRequestDone(Context context, Runnable onReady, TLObject response, TLRPC.TL_error error) {
        if (error == null && onReady != null) {
            onReady.run();
        }
    }
}
