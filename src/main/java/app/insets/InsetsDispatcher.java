/*
 * Installs one insets-animation callback on the root view and, on each animation frame, passes
 * that frame's insets to every controller then in the list, and each controller stores them and
 * runs its change callback.
 */
package app.insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/** Hands the insets of a root view's keyboard animations, frame by frame, to its {@link #listeners}. */
public class InsetsDispatcher {
    public final ArrayList<InsetsController> listeners = new ArrayList<>();

    public InsetsDispatcher(View root) {
        // Continue-on-subtree mode lets the root's child views receive the same animation
        // callbacks.
        ViewCompat.setWindowInsetsAnimationCallback(root, new WindowInsetsAnimationCompat.Callback(
                WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            @Override
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
                for (InsetsController listener : listeners) {
                    listener.update(insets);
                }
                return insets;
            }
        });
    }
}
