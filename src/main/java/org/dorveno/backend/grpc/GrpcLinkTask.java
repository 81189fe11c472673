/*
 * Binds a link and slot index so a per-slot callback can run later; run dispatches on the mode
 * fixed at construction.
 */
package org.dorveno.backend.grpc;

/** Runs one of GrpcLink's per-slot callbacks, selected by {@code mode}. */
public final class GrpcLinkTask implements Runnable {

    public final int mode;
    public final GrpcLink link;
    public final int index;

    public GrpcLinkTask(GrpcLink link, int index, int mode) {
        this.mode = mode;
        this.link = link;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                link.publish(index);
                break;
            // Any mode other than 0, not just 1, falls through to sleepIfIdle.
            default:
                link.sleepIfIdle(index);
                break;
        }
    }
}
