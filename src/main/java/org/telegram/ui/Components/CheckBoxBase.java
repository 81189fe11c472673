package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Draws a round checkbox of {@code size} dp in its view: checked, a circle of the background
 * colour with a check mark; unchecked, when drawn at all, a ring. {@code e} is the ring's opacity
 * (0 to 1); {@code j} whether it is drawn as enabled (else at half opacity).
 */
public class CheckBoxBase {
    private final View view;
    private final int size;
    private final ThemeDelegate resourcesProvider;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    public float e = 1f;
    private boolean enabled = true;
    public boolean checked;
    /** How far the check has gone in (0 to 1), and the animation that moves it; null when none runs. */
    private float progress;
    public ValueAnimator checkAnimator;
    /** The number shown in the box (its place in an order), or -1 for a plain check. */
    private int checkedNum = -1;
    private boolean drawUnchecked = true;
    private int arcType;
    private int backgroundKey = -1;
    private int ringKey = Theme.key_windowBackgroundWhiteGrayText;
    private int checkKey = Theme.key_checkboxCheck;

    public CheckBoxBase(View view, int size, ThemeDelegate resourcesProvider) {
        this.view = view;
        this.size = size;
        this.resourcesProvider = resourcesProvider;
        ringPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void j(boolean enabled) {
        this.enabled = enabled;
        view.invalidate();
    }

    /** The colour keys of the checked fill ({@code -1}: the accent), of the ring, and of the check mark. */
    void setColors(int backgroundKey, int ringKey, int checkKey) {
        this.backgroundKey = backgroundKey;
        this.ringKey = ringKey;
        this.checkKey = checkKey;
        view.invalidate();
    }

    void setDrawUnchecked(boolean value) {
        drawUnchecked = value;
        view.invalidate();
    }

    /** 0: the unchecked box is a filled circle; otherwise a ring. */
    void setArcType(int type) {
        arcType = type;
        view.invalidate();
    }

    void setChecked(boolean value) {
        checked = value;
        if (checkAnimator != null) {
            checkAnimator.cancel();
            checkAnimator = null;
        }
        progress = value ? 1f : 0f;
        view.invalidate();
    }

    /**
     * Checks or unchecks the box, showing {@code num} + 1 in it when {@code num} is not -1; the
     * check fades in or out when {@code animated}.
     */
    public void setChecked(int num, boolean value, boolean animated) {
        checkedNum = num;
        checked = value;
        if (checkAnimator != null) {
            checkAnimator.cancel();
            checkAnimator = null;
        }
        if (animated) {
            checkAnimator = ValueAnimator.ofFloat(progress, value ? 1f : 0f).setDuration(200);
            checkAnimator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
            checkAnimator.start();
        } else {
            setProgress(value ? 1f : 0f);
        }
    }

    public void setProgress(float value) {
        progress = value;
        view.invalidate();
    }

    public float getProgress() {
        return progress;
    }

    void draw(Canvas canvas) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        float radius = AndroidUtilities.dp(size) / 2f;
        int alpha = enabled ? 255 : 127;
        if (checked || progress > 0f) {
            alpha = Math.round(alpha * (checked && checkAnimator == null ? 1f : progress));
            fillPaint.setColor(Theme.getColor(backgroundKey == -1 ? Theme.key_accent : backgroundKey, resourcesProvider));
            fillPaint.setAlpha(alpha);
            canvas.drawCircle(cx, cy, radius, fillPaint);
            checkPaint.setColor(Theme.getColor(checkKey, resourcesProvider));
            checkPaint.setAlpha(alpha);
            checkPaint.setStrokeWidth(AndroidUtilities.dp(1.5f));
            if (checkedNum >= 0) {
                checkPaint.setStyle(Paint.Style.FILL);
                checkPaint.setTextSize(radius);
                checkPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(checkedNum + 1), cx, cy - (checkPaint.descent() + checkPaint.ascent()) / 2f, checkPaint);
                checkPaint.setStyle(Paint.Style.STROKE);
            } else {
                checkPath.reset();
                checkPath.moveTo(cx - radius * 0.45f, cy);
                checkPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
                checkPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
                canvas.drawPath(checkPath, checkPaint);
            }
        } else if (drawUnchecked) {
            Paint paint = arcType == 0 ? fillPaint : ringPaint;
            paint.setColor(Theme.getColor(ringKey, resourcesProvider));
            paint.setAlpha(Math.round(alpha * e));
            ringPaint.setStrokeWidth(AndroidUtilities.dp(1.5f));
            canvas.drawCircle(cx, cy, arcType == 0 ? radius : radius - ringPaint.getStrokeWidth() / 2, paint);
        }
    }
}
