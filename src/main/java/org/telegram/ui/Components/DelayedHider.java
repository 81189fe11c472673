package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A view that hides itself, after a delay, once its anchor goes. */
public class DelayedHider extends FrameLayout {
    /** The view this one is shown by; when it is detached this one hides. */
    public View anchorView;

    public DelayedHider(Context context) {
        super(context);
    }

    /** Hides the view after {@code delay} ms, fading it out when {@code animated}. */
    public void hide(long delay, boolean animated) {
        postDelayed(() -> {
            if (animated) {
                animate().alpha(0f).withEndAction(() -> setVisibility(GONE)).start();
            } else {
                setVisibility(GONE);
            }
        }, delay);
    }
}
