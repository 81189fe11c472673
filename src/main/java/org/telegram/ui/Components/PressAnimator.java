package org.telegram.ui.Components;

import android.view.View;

/**
 * Follows the pressed state of a view with an eased progress, so that drawing code can shrink
 * what it draws while the view is held down.
 */
public class PressAnimator {
    /** Runs on every frame of the press animation. */
    public Runnable listener;

    private final View view;
    private final ToggleAnimator progress;

    public PressAnimator(View view) {
        this.view = view;
        this.progress = new ToggleAnimator(0f, this::onFrame, 0L, 160L, Easing.INTERPOLATOR);
    }

    /** The scale to draw at: 1 when released, down to {@code 1 - shrink} while pressed. */
    public float pressAmount(float shrink) {
        return 1f - shrink * progress.animateTo(false, view.isPressed() ? 1f : 0f);
    }

    private void onFrame() {
        view.invalidate();
        if (listener != null) {
            listener.run();
        }
    }
}
