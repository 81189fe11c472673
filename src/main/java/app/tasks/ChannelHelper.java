package app.tasks;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

/** Hands the reply of a channel request to the code that sent it. */
public final class ChannelHelper {
    /** Gets the reply, or the error when the request failed. */
    public interface Callback {
        void onResult(TLObject response, TLRPC.TL_error error);
    }

    public final Callback callback;

    public ChannelHelper(Callback callback) {
        this.callback = callback;
    }

    public static void handleResponse(ChannelHelper helper, TLRPC.TL_error error, TLObject response) {
        helper.callback.onResult(response, error);
    }
}
