package app.features;

import org.telegram.messenger.voip.VoIPService;

/** A group call the account is in, as the call's engine sees it. */
public class GroupCallSession {
    /** Gets the members that the engine asked for by their audio sources. */
    public interface Delegate {
        void onMediaDescriptionAvailable(long taskId, VoIPService.RequestedParticipant[] participants);
    }

    public final int currentAccount;
    /** Told what the engine asked for; null while nobody listens. */
    public Delegate delegate;

    public GroupCallSession(int currentAccount) {
        this.currentAccount = currentAccount;
    }
}
