package app.ui;

import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;

/**
 * The live story the account is streaming: its story and its group call. At most one runs at a
 * time ({@link #instance}); {@link #stop} ends it.
 */
public class LiveSession {
    /** The session running now, or null. */
    public static LiveSession instance;

    public final int currentAccount;
    public final long peerId;
    public final TL_stories.StoryItem story;
    public final TLRPC.InputGroupCall call;

    public LiveSession(int currentAccount, long peerId, TL_stories.StoryItem story, TLRPC.InputGroupCall call) {
        this.currentAccount = currentAccount;
        this.peerId = peerId;
        this.story = story;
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
