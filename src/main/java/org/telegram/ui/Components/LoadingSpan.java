package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.text.style.ReplacementSpan;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * A placeholder of {@code width} pixels in a line of text while its value loads: a rounded bar
 * over which a lighter band sweeps, redrawing {@code parent} while it is shown.
 */
public class LoadingSpan extends ReplacementSpan {
    private static final long SWEEP_MS = 1200;

    private final int width;
    private final View parent;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private int color1 = 0x1a000000;
    private int color2 = 0x0d000000;
    private LinearGradient gradient;

    public LoadingSpan(int width, View parent) {
        this.width = width;
        this.parent = parent;
    }

    /** The bar's colour and the colour of the band that sweeps over it. */
    public void setColors(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;
        gradient = null;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint textPaint) {
        if (gradient == null) {
            gradient = new LinearGradient(0, 0, width, 0, new int[]{color1, color2, color1}, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
        float progress = (SystemClock.elapsedRealtime() % SWEEP_MS) / (float) SWEEP_MS;
        matrix.setTranslate(x + (progress * 2 - 1) * width, 0);
        gradient.setLocalMatrix(matrix);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        rect.set(x, y + metrics.ascent * 0.8f, x + width, y + metrics.descent * 0.5f);
        float radius = AndroidUtilities.dp(4);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (parent != null) {
            parent.invalidate();
        }
    }
}
