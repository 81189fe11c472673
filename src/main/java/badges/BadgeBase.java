package badges;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.Easing;
import org.telegram.ui.Components.ToggleAnimator;

/**
 * A ribbon across the top-right corner of its bounds, in {@link #paint}, with a short label
 * along it in {@link #textColor}. A new label may cross-fade in over the old one.
 */
public class BadgeBase extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int textColor;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path ribbon = new Path();
    private final ToggleAnimator change = new ToggleAnimator(1f, this::invalidateSelf, 0L, 240L, Easing.INTERPOLATOR);
    private String label = "";
    private String oldLabel;
    private float ribbonSize;

    /**
     * Sets {@code path} to the ribbon of a square 48 dp times {@code scale} wide: a band across
     * its top-right corner, or its top-left one when {@code mirrored}.
     */
    public static void initPath(Path path, float scale, boolean mirrored) {
        float s = AndroidUtilities.dp(48) * scale;
        path.rewind();
        if (mirrored) {
            path.moveTo(s * 0.8f, 0);
            path.lineTo(s * 0.45f, 0);
            path.lineTo(0, s * 0.45f);
            path.lineTo(0, s * 0.8f);
        } else {
            path.moveTo(s * 0.2f, 0);
            path.lineTo(s * 0.55f, 0);
            path.lineTo(s, s * 0.45f);
            path.lineTo(s, s * 0.8f);
        }
        path.close();
    }

    /** Shows {@code text} at {@code textSizeDp} at once. */
    public void setLabel(int textSizeDp, String text) {
        setLabelAnimated(textSizeDp, text, false);
    }

    /** Shows {@code text} at {@code textSizeDp}, cross-faded in over the old label when {@code animated}. */
    public void setLabelAnimated(int textSizeDp, String text, boolean animated) {
        textPaint.setTextSize(AndroidUtilities.dp(textSizeDp));
        if (text == null) {
            text = "";
        }
        if (text.equals(label)) {
            return;
        }
        oldLabel = animated ? label : null;
        label = text;
        change.animateTo(true, animated ? 0f : 1f);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float scale = bounds.width() / (float) AndroidUtilities.dp(48);
        if (ribbonSize != scale) {
            ribbonSize = scale;
            initPath(ribbon, scale, false);
        }
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.drawPath(ribbon, paint);
        // The label runs along the middle of the band, turned 45 degrees.
        float s = bounds.width();
        float cx = s * 0.6875f;
        float cy = s * 0.3125f;
        canvas.rotate(45f, cx, cy);
        float progress = change.animateTo(false, 1f);
        if (oldLabel != null && progress < 1f) {
            drawLabel(canvas, oldLabel, cx, cy, 1f - progress);
        }
        drawLabel(canvas, label, cx, cy, progress);
        canvas.restore();
    }

    private void drawLabel(Canvas canvas, String text, float cx, float cy, float alpha) {
        textPaint.setColor(textColor);
        textPaint.setAlpha((int) (((textColor >>> 24) & 0xFF) * alpha));
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx - textPaint.measureText(text) / 2f, baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
