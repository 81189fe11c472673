package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

/** Takes a place picked on the map (the location picker's delegate, under its obfuscated name). */
public interface rk {
    /**
     * {@code location} was picked: a MessageMedia with its {@code geo}; {@code live} the live
     * period, then whether to notify, the schedule date and the stars paid.
     */
    void b(TLRPC.MessageMedia location, int live, boolean notify, int scheduleDate, long payStars);
}
