package org.telegram.tgnet;

/** Receives a request's reply or its error. */
public interface RequestDelegate {
    void run(TLObject response, TLRPC.TL_error error);
}
