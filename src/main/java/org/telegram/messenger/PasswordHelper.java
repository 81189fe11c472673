package org.telegram.messenger;

/**
 * A check of the user's password that something waits for: its callback gets null once the
 * password was right, else why not. The first outcome counts; later ones are ignored.
 */
public class PasswordHelper {
    public final ResultCallback2 callback;
    public boolean finished;

    public PasswordHelper(ResultCallback2 callback) {
        this.callback = callback;
    }

    /** Ends the check with error (null when the password was right), once. */
    public void finish(String error) {
        if (finished) {
            return;
        }
        finished = true;
        callback.onResult(error);
    }
}
