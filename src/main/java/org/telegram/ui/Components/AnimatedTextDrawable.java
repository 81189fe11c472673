package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * A line of text drawn centred in its bounds. A change of text moves its width, and its coming
 * and going (text against no text), over {@link #DURATION} ms when animated.
 */
public class AnimatedTextDrawable extends Drawable {
    public static final long DURATION = 320;

    /** The paint the text is drawn and measured with. */
    public final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /** The alpha (0 to 255) the text is drawn at. */
    public int B = 255;

    private CharSequence text = "";
    private float shown;
    private float width;
    private ValueAnimator animator;

    /** Shows {@code text} (empty or null: none), moving to it when {@code animated}. */
    public void setText(CharSequence text, boolean animated) {
        if (text == null) {
            text = "";
        }
        if (TextUtils.equals(this.text, text) && (animator == null || !animator.isStarted())) {
            return;
        }
        if (text.length() > 0) {
            this.text = text;
        }
        float toShown = text.length() > 0 ? 1f : 0f;
        float toWidth = text.length() > 0 ? a.measureText(text, 0, text.length()) : 0f;
        CharSequence finalText = text;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animated) {
            shown = toShown;
            width = toWidth;
            this.text = finalText;
            invalidateSelf();
            return;
        }
        float fromShown = shown;
        float fromWidth = width;
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(DURATION);
        va.setInterpolator(CubicBezierInterpolator.EASE_OUT_QUINT);
        va.addUpdateListener(an -> {
            float f = (float) an.getAnimatedValue();
            shown = fromShown + (toShown - fromShown) * f;
            width = fromWidth + (toWidth - fromWidth) * f;
            if (f >= 1f) {
                // The old text stays drawn while it fades out, and goes once it has.
                this.text = finalText;
            }
            invalidateSelf();
        });
        animator = va;
        va.start();
    }

    /** The width the text set with {@link #t} takes once shown (0 for none). */
    public float d;

    /**
     * Shows {@code text} as {@link #setText} does and keeps its full width in {@link #d};
     * {@code moveDown}: the direction a change would roll in, which this drawable does not show.
     */
    public void t(CharSequence text, boolean animated, boolean moveDown) {
        setText(text, animated);
        d = text == null || text.length() == 0 ? 0f : a.measureText(text, 0, text.length());
    }

    /** How far the text is shown: 0 with no text, 1 with text, between while it comes or goes. */
    public float i() {
        return shown;
    }

    /** The width of the text as it is now drawn. */
    public float c() {
        return width;
    }

    /** Puts the bounds at {@code rect}. */
    public void p(RectF rect) {
        setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        if (text.length() == 0 || shown <= 0f) {
            return;
        }
        Rect b = getBounds();
        int wasAlpha = a.getAlpha();
        a.setAlpha((int) (wasAlpha * (B / 255f) * shown));
        float textWidth = a.measureText(text, 0, text.length());
        Paint.FontMetrics fm = a.getFontMetrics();
        float x = b.exactCenterX() - textWidth / 2f;
        float y = b.exactCenterY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, 0, text.length(), x, y, a);
        a.setAlpha(wasAlpha);
    }

    @Override
    public void setAlpha(int alpha) {
        B = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        a.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
