package r1;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * Twin of androidx.dynamicanimation's SpringAnimation under the name the wallet's card code uses.
 * The code sets the spring as field {@code m} and the start velocity as field {@code a}; both are
 * handed to the animation when it starts. {@code o} is the TRANSLATION_X view property, {@code b}
 * addUpdateListener, {@code c} animateToFinalPosition, {@code d} cancel, {@code f}
 * setMinimumVisibleChange, {@code h} start.
 */
public final class g_2 {
    public static final DynamicAnimation.ViewProperty o = DynamicAnimation.TRANSLATION_X;

    public final SpringAnimation animation;
    public h m;
    public float a;

    public g_2(f_2 holder) {
        animation = new SpringAnimation(holder.holder);
    }

    public g_2(View view, DynamicAnimation.ViewProperty property) {
        animation = new SpringAnimation(view, property);
    }

    public g_2 b(DynamicAnimation.OnAnimationUpdateListener listener) {
        animation.addUpdateListener(listener);
        return this;
    }

    public void c(float finalPosition) {
        apply();
        animation.animateToFinalPosition(finalPosition);
    }

    public void d() {
        animation.cancel();
    }

    public g_2 f(float minimumVisibleChange) {
        animation.setMinimumVisibleChange(minimumVisibleChange);
        return this;
    }

    public void h() {
        apply();
        animation.start();
    }

    private void apply() {
        if (m != null) {
            animation.setSpring(m.force);
        }
        animation.setStartVelocity(a);
    }
}
