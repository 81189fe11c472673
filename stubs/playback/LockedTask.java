package playback;

import android.os.ConditionVariable;

/** Stands for a playback task that closes {@link #condition} and then works under its state's lock. */
public final class LockedTask {
    public final ConditionVariable condition = new ConditionVariable();
    public final LockState state;

    public LockedTask(LockState state) {
        this.state = state;
    }
}
