package giveaway;

import org.telegram.tgnet.TLRPC;

/** Told the error a giveaway's request ended with. */
public interface ErrorHandler {
    void onError(TLRPC.TL_error error);
}
