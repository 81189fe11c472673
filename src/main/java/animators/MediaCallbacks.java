package animators;

import android.animation.TimeInterpolator;

/** An on/off state shown as a value from 0 (off) to 1 (on) that moves between the two. */
public class MediaCallbacks extends AnimatedValue {
    public boolean on;

    public MediaCallbacks(int id, AnimatedValueListener listener, TimeInterpolator interpolator, long duration, boolean on) {
        super(id, listener, interpolator, duration);
        this.on = on;
        this.value = on ? 1f : 0f;
        this.target = value;
    }

    /** Turns the state on or off, moving the value there when {@code animated}. */
    public void set(boolean on, boolean animated) {
        if (this.on == on) {
            return;
        }
        this.on = on;
        if (animated) {
            animateTo(on ? 1f : 0f);
        } else {
            setValue(on ? 1f : 0f);
        }
    }
}
