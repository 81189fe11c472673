package playback;

/** Stands for a playback state guarded by {@link #lock}; {@link #advance()} moves it one step on. */
public final class LockState {
    public final Object lock = new Object();
    public int step;

    public void advance() {
        step++;
    }
}
