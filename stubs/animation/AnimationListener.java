package animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Twin of androidx.core's ViewPropertyAnimatorListener under the names the app's merged code uses:
 * {@code onStart}, {@code onEnd} and {@code onCancel} without the view.
 */
public interface AnimationListener extends ViewPropertyAnimatorListener {
    void onStart();

    void onEnd();

    void onCancel();

    @Override
    default void onAnimationStart(View view) {
        onStart();
    }

    @Override
    default void onAnimationEnd(View view) {
        onEnd();
    }

    @Override
    default void onAnimationCancel(View view) {
        onCancel();
    }
}
