package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.lang.ref.WeakReference;

/**
 * Stands for androidx.core's {@link ViewPropertyAnimatorCompat} as a set of animations holds it
 * (its constructor is not public, so this holds one): the animated view and the animator's calls.
 */
public final class AnimatedView {
    public final WeakReference<View> viewRef;
    public final ViewPropertyAnimatorCompat animator;

    public AnimatedView(View view) {
        viewRef = new WeakReference<>(view);
        animator = ViewCompat.animate(view);
    }

    /** Stops the animation where it is. */
    public void end() {
        animator.cancel();
    }

    public void setStartDelay(long delay) {
        animator.setStartDelay(delay);
    }

    public void setListener(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
    }
}
