package motion;

/** Told how a motion moves. */
public interface MotionListener {
    /** A frame of motion {@code id}: its value and speed now. */
    void onUpdate(int id, float value, float velocity, MotionState state);

    /** The motion came to rest at {@code value}. */
    void onEnd(float value, int id);
}
