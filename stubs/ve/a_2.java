package ve;

import android.animation.TimeInterpolator;

/**
 * Stand-in for an animation library's boolean animator (no registry serves the library): a
 * {@link c_2} whose factor is 1 while the value is true and 0 while it is false.
 */
public class a_2 extends c_2 {
    public boolean value;

    public a_2(int id, b_2 target, TimeInterpolator interpolator, long duration, boolean value) {
        super(id, target, interpolator, duration, value ? 1f : 0f);
        this.value = value;
    }

    /** Sets the value; a change moves the factor, along the animation when {@code animated}. */
    public void a(boolean value, boolean animated) {
        if (this.value != value) {
            this.value = value;
            animateTo(value ? 1f : 0f, animated);
        }
    }
}
