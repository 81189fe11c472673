package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.Interpolator;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

/**
 * A one-line text whose changes can be animated: the new text fades in and slides into place,
 * from below or from above.
 */
public class FadingTextView extends TextView {
    public final boolean fade;
    public final boolean slide;
    /** How far the new text slides in, as a share of the text size. */
    public float moveAmplitude = 1f;
    public long animationDuration = 200L;
    public Interpolator animationInterpolator = Interpolators.EASE_OUT;
    private ValueAnimator animator;
    private int textColor;

    public FadingTextView(Context context, boolean fade, boolean slide, boolean singleLine) {
        super(context);
        this.fade = fade;
        this.slide = slide;
        setSingleLine(singleLine);
    }

    /** The text size in pixels. */
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /** Ends a line that does not fit by fading it out at the edge instead of an ellipsis. */
    public void setEllipsizeByGradient(boolean byGradient) {
        setEllipsize(byGradient ? null : TextUtils.TruncateAt.END);
        setHorizontalFadingEdgeEnabled(byGradient);
    }

    public void setAnimationProperties(float moveAmplitude, long duration, Interpolator interpolator) {
        this.moveAmplitude = moveAmplitude;
        this.animationDuration = duration;
        this.animationInterpolator = interpolator;
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
    }

    /** Shows {@code text}; animated, it comes in from below ({@code moveDown}) or from above. */
    public void setText(CharSequence text, boolean animated, boolean moveDown) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setText(text);
        if (!animated) {
            setScrollY(0);
            super.setTextColor(textColor);
            return;
        }
        final int distance = (int) (getTextSize() * moveAmplitude) * (moveDown ? -1 : 1);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(a -> {
            float t = (float) a.getAnimatedValue();
            if (slide) {
                setScrollY((int) (distance * (1f - t)));
            }
            if (fade) {
                super.setTextColor(Theme.multAlpha(t, textColor));
            }
        });
        animator.start();
    }
}
