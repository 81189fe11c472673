package app.callbacks;

import org.telegram.tgnet.TLRPC;

/** Told, on the UI thread, how sending a star gift ended: {@code error} is null when it was sent. */
public interface GiftCallback {
    void onResult(TLRPC.TL_error error);
}
