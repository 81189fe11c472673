package app.gesture;

/** A touch gesture as the gesture listener receives it. */
public class GestureEvent {
}
