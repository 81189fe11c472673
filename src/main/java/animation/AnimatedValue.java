package animation;

import android.animation.TimeInterpolator;

/**
 * An {@link animators.AnimatedValue} under the name and call forms that some views use: made with
 * a starting value, told of its steps through an {@link AnimatedValueListener}.
 */
public class AnimatedValue extends animators.AnimatedValue {

    public AnimatedValue(int id, AnimatedValueListener listener, TimeInterpolator interpolator, long duration, float value) {
        super(id, listener, interpolator, duration);
        this.value = value;
        this.target = value;
    }

    /** Puts the value at {@code to} at once. */
    public void set(float to) {
        setValue(to);
    }
}
