package app.callbacks;

/** Moves playback to a position. */
public interface SeekHandler {
    /** Seeks to {@code positionMs}; {@code fromUser}: the user asked for it. */
    void seek(long positionMs, boolean fromUser);
}
