package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Told the proof of the two-step password once the password screen has checked it. */
public interface ResultDelegate {
    void onPasswordChecked(TLRPC.TL_inputCheckPasswordSRP srp);
}
