package org.telegram.ui.Components;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * Follows a pressed state with an eased progress, so that drawing code can shrink what it draws
 * while it is held down: the view's own pressed state ({@link #pressAmount}) or one set with
 * {@link #setPressed} ({@link #getScale}).
 */
public class PressAnimator {
    /** Runs on every frame of the press animation. */
    public Runnable listener;
    /** The view to redraw while the progress moves; may be null. */
    public View view;

    private final ToggleAnimator progress;
    private boolean pressed;

    public PressAnimator(View view) {
        this.view = view;
        this.progress = new ToggleAnimator(0f, this::onFrame, 0L, 160L, Easing.INTERPOLATOR);
    }

    /**
     * A press animation {@code durationScale} times as long as the default, springing back past
     * its rest by {@code overshoot} (0 for none).
     */
    public PressAnimator(View view, float durationScale, float overshoot) {
        this.view = view;
        this.progress = new ToggleAnimator(0f, this::onFrame, 0L, (long) (160L * durationScale),
                overshoot > 0 ? new OvershootInterpolator(overshoot) : Easing.INTERPOLATOR);
    }

    /** The scale to draw at: 1 when released, down to {@code 1 - shrink} while pressed. */
    public float pressAmount(float shrink) {
        return 1f - shrink * progress.animateTo(false, view.isPressed() ? 1f : 0f);
    }

    public void setPressed(boolean pressed) {
        if (this.pressed != pressed) {
            this.pressed = pressed;
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /** The scale to draw at for the state from {@link #setPressed}, as {@link #pressAmount}. */
    public float getScale(float shrink) {
        return 1f - shrink * progress.animateTo(false, pressed ? 1f : 0f);
    }

    private void onFrame() {
        if (view != null) {
            view.invalidate();
        }
        if (listener != null) {
            listener.run();
        }
    }
}
