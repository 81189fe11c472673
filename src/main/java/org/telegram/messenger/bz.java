package org.telegram.messenger;

/** A gallery item picked in the attach sheet, waiting to be sent: {@code y} is its photo or video. */
public class bz {
    public final ze_2 y;

    public bz(ze_2 entry) {
        y = entry;
    }
}
