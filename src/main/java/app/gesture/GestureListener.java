package app.gesture;

/** Told of a fling with its vertical offset and velocity. */
public interface GestureListener {
    void onFling(GestureEvent event, float verticalOffset, float velocity);
}
