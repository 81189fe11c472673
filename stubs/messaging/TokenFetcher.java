package messaging;

import com.google.android.gms.tasks.Task;

/**
 * Stands for the part of firebase-messaging's FirebaseMessaging (not in the build) that its token
 * retry reaches: the installations it registers under, and a new request for a token.
 */
public abstract class TokenFetcher {
    public final Object installations;

    protected TokenFetcher(Object installations) {
        this.installations = installations;
    }

    /** Asks for a new token. */
    public abstract Task<String> requestToken();
}
