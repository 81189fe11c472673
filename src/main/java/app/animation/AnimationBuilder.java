package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Builds the fade of a view in or out; a view faded out ends GONE. */
public final class AnimationBuilder {
    private final View view;
    private ViewPropertyAnimator animator;

    private AnimationBuilder(View view) {
        this.view = view;
    }

    public static AnimationBuilder of(View view) {
        return new AnimationBuilder(view);
    }

    /** Makes the view visible and fades it in over {@code duration} ms. */
    public AnimationBuilder show(long duration) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        animator = view.animate().alpha(1f).setDuration(duration);
        return this;
    }

    /** Fades the view out over {@code duration} ms, then sets it GONE. */
    public AnimationBuilder hide(long duration) {
        view.animate().cancel();
        animator = view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
        return this;
    }

    public void start() {
        if (animator != null) {
            animator.start();
        }
    }
}
