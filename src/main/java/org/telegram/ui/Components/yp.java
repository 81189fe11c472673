/*
 * Draws a count in a rounded pill and animates changes of number. setCount keeps the old text and
 * runs a 200 ms animator that moves change from 0 to 1; onDraw fades the old text out as it slides
 * away and fades the new text in from the other side. While a change runs, the pill is as wide as
 * the longer of the two texts.
 */
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A counter in a pill, as a floating button shows its unread count. A changed number slides in from
 * below, or from above when reversed.
 */
public class yp extends View {
    private final ThemeDelegate theme;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF pill = new RectF();
    private int count;
    private String text = "";
    private String previousText;
    private boolean reverse;
    /** How far the change of number has gone, 0 to 1. */
    private float change = 1f;
    private ValueAnimator animator;

    public yp(Context context, ThemeDelegate theme) {
        super(context);
        this.theme = theme;
        textPaint.setTextSize(AndroidUtilities.dp(12));
        textPaint.setTypeface(AndroidUtilities.bold());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Whether a new number comes in from above rather than from below. */
    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /** Shows {@code count}; 0 shows nothing. */
    public void setCount(int count, boolean animated) {
        if (this.count == count) {
            return;
        }
        // The old text is taken before text is replaced so onDraw can fade it out; a change that
        // comes mid-animation makes the half-shown number the old one.
        previousText = text;
        this.count = count;
        text = count > 0 ? String.valueOf(count) : "";
        // Cancelling keeps two animators from both writing change; the new one starts again from
        // 0.
        if (animator != null) {
            animator.cancel();
        }
        if (animated) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
            animator.addUpdateListener(a -> {
                change = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            // With change at 1, onDraw skips the old text.
            change = 1f;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A count of 0 draws nothing once no change runs; going from 5 to 0 animated still draws
        // the pill until "5" has faded.
        if (count <= 0 && change >= 1f) {
            return;
        }
        // Example: from 10 to 9, "10" is longer, so the pill keeps its two-digit width until
        // change reaches 1.
        String widest = previousText != null && change < 1f && previousText.length() > text.length() ? previousText : text;
        // The text gets dp(10) of padding, but the width is at least dp(20), the pill's height, so
        // one digit gives a circle.
        float width = Math.max(AndroidUtilities.dp(20), textPaint.measureText(widest) + AndroidUtilities.dp(10));
        float cx = getWidth() / 2f;
        pill.set(cx - width / 2f, 0, cx + width / 2f, AndroidUtilities.dp(20));
        pillPaint.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlueText, theme));
        canvas.drawRoundRect(pill, pill.height() / 2f, pill.height() / 2f, pillPaint);
        textPaint.setColor(0xffffffff);
        float baseline = pill.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        float shift = AndroidUtilities.dp(10) * (reverse ? -1 : 1);
        canvas.save();
        // Clipping hides the text as it slides past the pill's edges.
        canvas.clipRect(pill);
        if (change < 1f && previousText != null) {
            textPaint.setAlpha((int) (255 * (1f - change)));
            canvas.drawText(previousText, cx, baseline - shift * change, textPaint);
        }
        textPaint.setAlpha((int) (255 * change));
        canvas.drawText(text, cx, baseline + shift * (1f - change), textPaint);
        canvas.restore();
    }
}
