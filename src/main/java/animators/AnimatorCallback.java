package animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.telegram.ui.Components.RoundVideoRecorder;

/**
 * An animator listener whose work on the end is picked by {@code kind}; {@code target} is cast to
 * what that kind drives and {@code value} is the number it was made with.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final int value;
    public final int kind;

    public AnimatorCallback(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 10: {
                // A round video's camera flip ended; value is its generation, and the end of an
                // older flip changes nothing.
                RoundVideoRecorder recorder = (RoundVideoRecorder) target;
                if (value != recorder.flipGeneration) {
                    return;
                }
                recorder.flipAnimator = null;
                recorder.flipInProgress = false;
                recorder.flipAnimationEnded = true;
                recorder.cameraContainer.setRotationY(0.0f);
                // The frozen frame stays until the new camera has given a frame.
                if (recorder.snapshotVisible && recorder.newFrameArrived) {
                    recorder.hideSnapshot();
                }
                return;
            }
            default:
                return;
        }
    }
}
