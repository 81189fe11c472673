package app.ui;

import org.telegram.tgnet.TLRPC;

/**
 * The live story the account is streaming, known by its group call. At most one runs at a time
 * ({@link #instance}); {@link #stop} ends it.
 */
public class LiveSession {
    /** The session running now, or null. */
    public static LiveSession instance;

    public final TLRPC.InputGroupCall call;

    public LiveSession(TLRPC.InputGroupCall call) {
        this.call = call;
    }

    /** Ends the session; it is no longer the running one. */
    public void stop() {
        if (instance == this) {
            instance = null;
        }
    }

    /** The call the session streams to, what listeners of its end are told. */
    public TLRPC.InputGroupCall getInfo() {
        return call;
    }
}
