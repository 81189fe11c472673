package app.motion;

import android.animation.TimeInterpolator;

/** An {@link animators.MediaCallbacks} under the name and call form the floating-button stack uses. */
public class MediaCallbacks extends animators.MediaCallbacks implements AnimationState {

    public MediaCallbacks(int tag, TickListener listener, TimeInterpolator interpolator, long duration, boolean on) {
        super(tag, listener, interpolator, duration, on);
    }

    /** Turns the state on or off, moving the value there when {@code animated}. */
    public void animate(boolean on, boolean animated) {
        set(on, animated);
    }
}
