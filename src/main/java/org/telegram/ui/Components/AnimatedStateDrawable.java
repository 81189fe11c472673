package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An icon that animates between two states: forward fills a circle, backward empties it.
 * {@link #progress} runs from 0 to 1 within each animation; {@link #onFinish} runs at its end.
 */
public class AnimatedStateDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Whether the last animation went forward. */
    public boolean forward;
    public float progress = 1f;
    public Runnable onFinish;

    public AnimatedStateDrawable(int color) {
        paint.setColor(color);
    }

    /** Fills the icon; {@code animated} runs the animation, else it jumps to the end. */
    public void animateForward(boolean animated) {
        forward = true;
        start(animated);
    }

    /** Empties the icon, animated. */
    public void animateBackward() {
        forward = false;
        start(true);
    }

    private void start(boolean animated) {
        cancelAnimation();
        if (!animated) {
            setProgress(1f);
            return;
        }
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200L);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = value;
        invalidateSelf();
        if (value >= 1f && onFinish != null) {
            Runnable finish = onFinish;
            onFinish = null;
            finish.run();
        }
    }

    /** Stops a running animation where it is. */
    public void cancelAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float fill = forward ? progress : 1f - progress;
        float radius = Math.min(bounds.width(), bounds.height()) / 2f * fill;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
