package app.ephemeral;

/** Told of a time (a playback position, in milliseconds). */
public interface TimeListener {
    void onTime(long time);
}
