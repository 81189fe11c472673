package org.telegram.ui.Components;

import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Plays the animated images under one root view while they are on screen and stops them once
 * they are scrolled or paged out of sight. The newest controller is the current one.
 */
public final class AutoPlayController {
    public static AutoPlayController instance;

    private final View root;
    private final Rect visible = new Rect();

    public AutoPlayController(View root) {
        this.root = root;
        instance = this;
    }

    /**
     * After {@code delayMs}, starts each animated image under the root that is on screen and
     * stops the others; {@code restart} starts the visible ones over.
     */
    public void update(long delayMs, boolean restart) {
        root.postDelayed(() -> apply(root, restart), delayMs);
    }

    private void apply(View view, boolean restart) {
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable instanceof Animatable) {
                Animatable animatable = (Animatable) drawable;
                boolean shown = view.isShown() && view.getGlobalVisibleRect(visible);
                if (!shown) {
                    animatable.stop();
                } else if (restart || !animatable.isRunning()) {
                    animatable.stop();
                    animatable.start();
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), restart);
            }
        }
    }
}
