package org.telegram.tgnet;

/** Told when a request was written out. */
public interface WriteToSocketDelegate {
    void run();
}
