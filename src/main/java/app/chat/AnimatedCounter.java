/*
 * Keeps a displayed count for a PageBlockNode and reports changes to a listener. It animates from
 * the old number to the new one only when the same node is updated again, and cancels any running
 * ValueAnimator before handling a new value.
 */
package app.chat;

import android.animation.ValueAnimator;

import app.helpers.BlockCounter;

import app.animation.AnimationUpdateDispatcher;

import java.net.URL;

import org.telegram.ui.Components.sq;

public final class AnimatedCounter {

    private static final long ANIMATION_DURATION = 200L;

    public int currentValue;
    /**
     * Key of the node seen last; Long.MIN_VALUE stands for a null node.
     */
    public long lastKey;
    /**
     * Typed as Object and treated as an animator only when it is a ValueAnimator; the constructor
     * stores the URL here.
     */
    public Object animator;

    public AnimatedCounter(int currentValue, URL url, long lastKey) {
        this.currentValue = currentValue;
        this.animator = url;
        this.lastKey = lastKey;
    }

    /**
     * Example: currentValue 3, same key as last time, new count 5: an animator runs from 3 to 5.
     * With a different key, a negative currentValue or an unchanged count, currentValue is set
     * directly and listener.g gets the count at once.
     */
    public void updateValue(PageBlockNode node, io.sentry.cache.a_2 listener) {
        int value = BlockCounter.count(node);

        long key = node != null ? node.key : Long.MIN_VALUE;
        boolean animate = key == lastKey && currentValue >= 0;

        lastKey = key;

        ValueAnimator running = animator instanceof ValueAnimator ? (ValueAnimator) animator : null;
        if (running != null) {
            running.cancel();
            animator = null;
        }

        if (animate && currentValue != value) {
            ValueAnimator newAnimator = ValueAnimator.ofInt(currentValue, value);
            newAnimator.addUpdateListener(new AnimationUpdateDispatcher(8, this, listener));
            newAnimator.setInterpolator(sq.f);
            newAnimator.setDuration(ANIMATION_DURATION);
            animator = newAnimator;
            newAnimator.start();
        } else {
            currentValue = value;
            listener.g(value);
        }
    }

    /**
     * Leaves currentValue and lastKey at 0 and animator null.
     */
    public AnimatedCounter() {}
}
