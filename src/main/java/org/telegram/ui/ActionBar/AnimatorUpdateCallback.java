package org.telegram.ui.ActionBar;

import android.animation.ValueAnimator;
import android.view.View;

import org.telegram.ui.Components.RoundVideoRecorder;

/**
 * An animator update listener whose work is picked by {@code kind}; {@code target} is cast to
 * what that kind drives and {@code value} is the number it was made with.
 */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int value;
    public final int kind;

    public AnimatorUpdateCallback(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 4: {
                // A round video's camera flip; value is the flip's generation, and a newer flip
                // leaves this one's updates undone.
                RoundVideoRecorder recorder = (RoundVideoRecorder) target;
                if (value != recorder.flipGeneration) {
                    return;
                }
                float progress = (float) animation.getAnimatedValue();
                View view = recorder.cameraContainer;
                // The first half turns the old picture away to 90 degrees, the second brings the
                // new camera's in from -90 degrees to 0.
                if (progress < 0.5f) {
                    view.setRotationY(180.0f * progress);
                } else {
                    recorder.flipMidpointPassed = true;
                    view.setRotationY(180.0f * progress - 180.0f);
                }
                return;
            }
            default:
                return;
        }
    }
}
