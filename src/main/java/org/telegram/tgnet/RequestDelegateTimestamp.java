package org.telegram.tgnet;

/** Like RequestDelegate, with the time the reply came in. */
public interface RequestDelegateTimestamp {
    void run(TLObject response, TLRPC.TL_error error, long responseTime);
}
