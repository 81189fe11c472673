package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Told of the error an invite request ended with; returns whether it handled it. */
public interface ConfigListener {
    boolean onInviteError(TLRPC.TL_error error);
}
