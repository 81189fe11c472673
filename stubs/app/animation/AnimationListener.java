package app.animation;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

import app.frames.FrameBuilder;
import app.view.AnimationOptions;

/**
 * The listener that a set of animations ({@link FrameBuilder}) puts on each of them: the set's own
 * listener hears the first start and, once every animation has ended, the end; then the set is
 * no longer started.
 */
public final class AnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final FrameBuilder set;
    private boolean proxyStarted;
    private int ended;

    public AnimationListener(FrameBuilder set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(View view) {
        if (proxyStarted) return;
        proxyStarted = true;
        AnimationOptions listener = (AnimationOptions) set.image;
        if (listener != null) listener.onAnimationStart(null);
    }

    @Override
    public void onAnimationEnd(View view) {
        if (++ended != ((ArrayList<?>) set.views).size()) return;
        AnimationOptions listener = (AnimationOptions) set.image;
        if (listener != null) listener.onAnimationEnd(null);
        ended = 0;
        proxyStarted = false;
        set.started = false;
    }
}
