package motion;

/** Where a running motion is, as its listener is told. */
public class MotionState {
}
