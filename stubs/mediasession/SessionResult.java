package mediasession;

import android.os.Bundle;

/** Stands for media3-session's SessionResult: a result code and extras. */
public class SessionResult {
    public final int resultCode;
    public final Bundle extras = Bundle.EMPTY;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
