package app.gesture;

/** The state of a flingable surface: its offset and velocity after the last fling. */
public class GestureState {
    public boolean locked;
    public boolean disabled;
    public boolean animating;
    public float offset;
    public float velocity;

    /** Takes a fling: moves to the offset and keeps its velocity. */
    public void doFling(float verticalOffset, float velocity) {
        this.offset = verticalOffset;
        this.velocity = velocity;
    }
}
