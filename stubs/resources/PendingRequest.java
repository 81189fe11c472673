package resources;

/** Stands for one request waiting on a resource loader; its listener is cleared once told. */
public final class PendingRequest {
    public ResultListener listener;

    public PendingRequest(ResultListener listener) {
        this.listener = listener;
    }
}
