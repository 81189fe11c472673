package org.telegram.tgnet;

/** Told when the server acknowledged a request. */
public interface QuickAckDelegate {
    void run();
}
