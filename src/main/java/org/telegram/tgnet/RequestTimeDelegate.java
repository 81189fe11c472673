package org.telegram.tgnet;

/** Receives a measured time in ms, or -1 when none could be measured. */
public interface RequestTimeDelegate {
    void run(long time);
}
