package transport;

/**
 * Stands for the data transport runtime's reason why events were dropped (its enum is built on an
 * encoder library the build lacks): the reason's number as the event store keeps it.
 */
public final class DroppedReason {
    public final int code;

    public DroppedReason(int code) {
        this.code = code;
    }
}
