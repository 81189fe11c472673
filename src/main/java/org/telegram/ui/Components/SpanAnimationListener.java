package org.telegram.ui.Components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The end of a chip animation of a {@link SpansContainer}; kind 1 is an added chip. */
public final class SpanAnimationListener extends AnimatorListenerAdapter {
    public final SpansContainer container;
    public final int kind;

    public SpanAnimationListener(SpansContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            // The added chip is at full size now; the next change starts from here.
            container.addingSpan = null;
            container.currentAnimation = null;
            container.animationStarted = false;
        }
    }
}
