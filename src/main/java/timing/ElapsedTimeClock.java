package timing;

import android.os.SystemClock;

/** A clock, by kind; 1 counts ms since the device started, sleep included. */
public final class ElapsedTimeClock {
    public final int kind;

    public ElapsedTimeClock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
