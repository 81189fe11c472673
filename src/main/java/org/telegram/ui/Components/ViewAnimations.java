package org.telegram.ui.Components;

import android.view.View;

/** Shows a view as far as an animation has got. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** {@code progress} 0 hides the view, 1 shows it whole; in between it fades and grows. */
    public static void applyProgress(View view, float progress) {
        view.setVisibility(progress <= 0f ? View.GONE : View.VISIBLE);
        view.setAlpha(progress);
        float scale = 0.5f + 0.5f * progress;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
