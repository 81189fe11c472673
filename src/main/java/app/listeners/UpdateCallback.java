package app.listeners;

import android.animation.ValueAnimator;
import app.callbacks.AnimatorCallback;
import app.components.TickerView;

/** Animator updates, by kind: 16 moves the ticker of an AnimatorCallback. */
public class UpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public UpdateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 16) {
            // The ticker run of AnimatorCallback kind 9: the ticker follows the animated value.
            TickerView ticker = (TickerView) ((AnimatorCallback) target).target;
            ticker.tickerProgress = (float) animation.getAnimatedValue();
            ticker.invalidate();
        }
    }
}
