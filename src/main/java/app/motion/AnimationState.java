package app.motion;

/** A value that a {@link MediaCallbacks} moves; handed to its {@link TickListener} with each step. */
public interface AnimationState {
}
