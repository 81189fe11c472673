package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A loading shimmer: a bright band sweeps across a shape, filling it and tracing its outline,
 * until {@link #start()} fades it out. The shape is {@link #ringPath} when set, otherwise a
 * rounded rectangle on the target.
 */
public class PulseDrawable extends Drawable {
    private static final long CYCLE = 1200L;
    private static final long FADE = 320L;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The outline to fill and trace; null draws a rounded rectangle on the target. */
    public Path ringPath;
    /** How far the band travels in one cycle, in widths of the target. */
    public float amplitude = 1f;
    /** Sweeps again and again when true; otherwise one sweep, then the band stays at the end. */
    public boolean looping;
    /** Milliseconds of sweeping so far. */
    public long elapsed;
    /** When the fade out began and ends, or -1 while the shimmer shows. */
    public long pulseStart = -1L;
    public long pulseEnd = -1L;
    /** Traces only the outline, without filling the shape. */
    public boolean outline;

    private final RectF target = new RectF();
    private final Matrix matrix = new Matrix();
    private LinearGradient fillGradient;
    private LinearGradient strokeGradient;
    private long lastFrame;
    private int alpha = 255;
    private int cornerRadiusDp = 8;

    /** Colours from the app theme's hint colour, until {@link #setColors} replaces them. */
    public PulseDrawable() {
        this(null);
    }

    /** Colours from the theme's hint colour, until {@link #setColors} replaces them. */
    public PulseDrawable(ThemeDelegate theme) {
        int hint = Theme.getColor(theme, Theme.key_hintText, false);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AndroidUtilities.dp(1));
        setColors(Theme.withAlpha(0f, hint), Theme.withAlpha(0.15f, hint), Theme.withAlpha(0f, hint), Theme.withAlpha(0.5f, hint));
    }

    /** The band fades from color1 to color2 and back; its outline from strokeColor1 to strokeColor2. */
    public void setColors(int color1, int color2, int strokeColor1, int strokeColor2) {
        fillGradient = band(color1, color2);
        strokeGradient = band(strokeColor1, strokeColor2);
        paint.setShader(fillGradient);
        strokePaint.setShader(strokeGradient);
        invalidateSelf();
    }

    private static LinearGradient band(int edge, int middle) {
        return new LinearGradient(0, 0, 1, 0, new int[] {edge, middle, edge}, new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    /** The rectangle the shimmer covers. */
    public void setTarget(RectF rect) {
        target.set(rect);
        setBounds((int) rect.left, (int) rect.top, (int) Math.ceil(rect.right), (int) Math.ceil(rect.bottom));
    }

    /** The corner radius of the rounded rectangle drawn without a {@link #ringPath}, in dp. */
    public void setCornerRadius(int dp) {
        cornerRadiusDp = dp;
        invalidateSelf();
    }

    /** Begins the fade out. */
    public void start() {
        pulseStart = SystemClock.elapsedRealtime();
        pulseEnd = pulseStart + FADE;
        invalidateSelf();
    }

    /** True while fading out. */
    public boolean isRunning() {
        return pulseStart >= 0 && SystemClock.elapsedRealtime() < pulseEnd;
    }

    /** True once the fade out is over. */
    public boolean isFinished() {
        return pulseEnd >= 0 && SystemClock.elapsedRealtime() >= pulseEnd;
    }

    @Override
    public void draw(Canvas canvas) {
        long now = SystemClock.elapsedRealtime();
        if (lastFrame != 0) {
            elapsed += Math.min(100L, now - lastFrame);
        }
        lastFrame = now;
        if (isFinished() || target.isEmpty()) {
            return;
        }
        float alpha = this.alpha / 255f;
        if (pulseStart >= 0) {
            alpha *= 1f - (now - pulseStart) / (float) (pulseEnd - pulseStart);
        }
        float t = looping ? (elapsed % CYCLE) / (float) CYCLE : Math.min(1f, elapsed / (float) CYCLE);
        // The band is half the target wide and starts just left of it.
        float bandWidth = target.width() / 2f;
        float x = target.left - bandWidth + t * amplitude * (target.width() + bandWidth);
        matrix.setScale(bandWidth, 1f);
        matrix.postTranslate(x, 0);
        fillGradient.setLocalMatrix(matrix);
        strokeGradient.setLocalMatrix(matrix);
        paint.setAlpha((int) (255 * alpha));
        strokePaint.setAlpha((int) (255 * alpha));
        if (ringPath != null) {
            if (!outline) {
                canvas.drawPath(ringPath, paint);
            }
            canvas.drawPath(ringPath, strokePaint);
        } else {
            float r = AndroidUtilities.dp(cornerRadiusDp);
            if (!outline) {
                canvas.drawRoundRect(target, r, r, paint);
            }
            canvas.drawRoundRect(target, r, r, strokePaint);
        }
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
