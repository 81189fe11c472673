package org.telegram.ui.Wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import org.telegram.ui.Cells.RevealSourceCell;

/**
 * Flies the image of a list row to a badge elsewhere on screen: the content view starts over the
 * row's image and lands on the target badge, carrying a copy of the badge along. The runnable
 * {@link RevealRunnable} of kind 0 tries to start it each frame until the row is ready.
 */
public final class RevealAnimation {
    /** Finds the row of a key, or null while it is not on screen. */
    public interface CellProvider {
        RevealSourceCell findCell(Object key);
    }

    public View container;
    public View hostView;
    public RevealContentView contentView;
    public RevealBadgeView sourceView;
    public RevealBadgeView targetView;
    public RevealBadgeView pointerView;
    public CellProvider cellProvider;
    public Object cellKey;
    public RevealSourceCell attachedCell;
    public float targetAlpha = 1f;
    public boolean destroyed;
    public boolean started;
    public boolean sourceReady;
    public boolean skipReveal;
    public final long startTime = SystemClock.uptimeMillis();
    public final RectF currentRect = new RectF();
    public final RectF targetRect = new RectF();
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final Runnable retryRunnable = new RevealRunnable(this, 0);

    private final RectF bounds = new RectF();
    private final int[] location = new int[2];
    private final int[] containerLocation = new int[2];

    public RevealAnimation() {
        ValueAnimator flight = ValueAnimator.ofFloat(0f, 1f);
        flight.addUpdateListener(animation -> moveAlong(animation.getAnimatedFraction()));
        animatorSet.playTogether(flight);
        animatorSet.setDuration(420L);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                new RevealRunnable(RevealAnimation.this, 1).run();
            }
        });
    }

    /** Measures where the target badge lies in the container. */
    public void prepare() {
        targetRect.set(getBoundsInContainer(targetView));
    }

    /** Places the content view as a square of {@code size} centred on (x, y), where it lands. */
    public void setTargetBounds(float x, float y, float size) {
        int half = Math.round(size / 2f);
        contentView.layout(Math.round(x) - half, Math.round(y) - half, Math.round(x) + half, Math.round(y) + half);
    }

    /** The bounds of {@code view} in the container's coordinates. */
    public RectF getBoundsInContainer(View view) {
        view.getLocationInWindow(location);
        container.getLocationInWindow(containerLocation);
        float left = location[0] - containerLocation[0];
        float top = location[1] - containerLocation[1];
        bounds.set(left, top, left + view.getWidth(), top + view.getHeight());
        return bounds;
    }

    /** Ends the reveal: the target badge shows again and the flying views go. */
    public void finish() {
        destroyed = true;
        hostView.removeCallbacks(retryRunnable);
        if (attachedCell != null) {
            attachedCell.revealDelegate.setRevealing(false);
            attachedCell = null;
        }
        targetView.setAlpha(targetAlpha);
        sourceView.setAlpha(0f);
        contentView.setAlpha(0f);
    }

    // Moves the content and the badge copy from the row's image (t = 0) to the target (t = 1).
    private void moveAlong(float t) {
        float fromScale = targetRect.width() > 0 ? currentRect.width() / targetRect.width() : 1f;
        float dx = (currentRect.centerX() - targetRect.centerX()) * (1f - t);
        float dy = (currentRect.centerY() - targetRect.centerY()) * (1f - t);
        float scale = fromScale + (1f - fromScale) * t;
        contentView.setTranslationX(dx);
        contentView.setTranslationY(dy);
        contentView.setScaleX(scale);
        contentView.setScaleY(scale);
        sourceView.setTranslationX(dx);
        sourceView.setTranslationY(dy);
    }
}
