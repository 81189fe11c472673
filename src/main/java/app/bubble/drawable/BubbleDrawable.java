/*
 * Picks the fill on each draw (a vertical gradient, one given colour, or a key's colour), draws
 * the rounded shape, then strokes the outline inside it; onStateChange feeds the press state to
 * draw.
 */
package app.bubble.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import app.keys.KeyBase;

/**
 * A rounded bubble filled with the colour of a key (or a gradient of given colours), in the
 * pressed key's colour while its view is pressed when it is pressable, with an outline in the
 * outline key's colour (or one set) and a width set.
 */
public class BubbleDrawable extends Drawable {
    private final KeyBase fill;
    private final KeyBase pressedFill;
    private final KeyBase outline;
    /** The outline's colour when set, else null for the outline key's. */
    private Integer outlineColor;
    private final int[] colors;
    private final boolean pressable;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean pressed;
    /**
     * Multiplied by draw into the solid fill's and the outline's own colour alpha.
     */
    private int alpha = 255;

    public BubbleDrawable(KeyBase fill, KeyBase pressedFill, KeyBase outline, int[] colors, boolean pressable) {
        this.fill = fill;
        this.pressedFill = pressedFill;
        this.outline = outline;
        this.colors = colors;
        this.pressable = pressable;
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidateSelf();
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
        invalidateSelf();
    }

    public void setOutlineWidth(int width) {
        outlinePaint.setStrokeWidth(width);
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        // Views pass state only to stateful drawables, so a bubble made with pressable false never
        // sees a press and keeps its fill key.
        return pressable;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean now = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                now = true;
            }
        }
        // Returns true only on a real change, so the view redraws once per press and once per
        // release.
        if (now != pressed) {
            pressed = now;
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // Two or more colours give a top-to-bottom gradient; exactly one is a solid colour that
        // skips the keys; null or empty falls back to the keys.
        if (colors != null && colors.length > 1) {
            fillPaint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, colors, null, Shader.TileMode.CLAMP));
        } else {
            fillPaint.setShader(null);
            fillPaint.setColor(colors != null && colors.length == 1 ? colors[0] : (pressed && pressedFill != null ? pressedFill : fill).getColor());
            // A colour of alpha 200 at drawable alpha 128 draws at 100.
            fillPaint.setAlpha(fillPaint.getAlpha() * alpha / 255);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        outlinePaint.setColor(outlineColor != null ? outlineColor : outline != null ? outline.getColor() : 0);
        outlinePaint.setAlpha(outlinePaint.getAlpha() * alpha / 255);
        // Nothing is stroked at width 0, the default, or with colour 0, which a missing outline
        // key and colour give.
        if (outlinePaint.getStrokeWidth() > 0 && outlinePaint.getColor() != 0) {
            float half = outlinePaint.getStrokeWidth() / 2f;
            // The stroke is centred on its path, so insetting by half its width keeps it inside
            // the bounds: width 4 and radius 12 stroke 2 pixels in with radius 10.
            rect.inset(half, half);
            canvas.drawRoundRect(rect, cornerRadius - half, cornerRadius - half, outlinePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        fillPaint.setAlpha(alpha);
        outlinePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        outlinePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
