package org.telegram.utils.twidget;

import org.telegram.tgnet.TLRPC;

/** Hears how a request ended: its response, or the error. */
public interface RequestCallback {
    void onComplete(Object response, TLRPC.TL_error error);
}
