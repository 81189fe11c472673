package org.telegram.ui.Wallet;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Erases what lies under it inside a saved layer: fully with {@link #createPaint}, or fading out
 * over a band with {@link #draw}. Edge 1 fades a top edge (erased at the top of the band, kept at
 * its bottom); any other edge a bottom one.
 */
public final class EdgeFade {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EdgeFade() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bandPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /** A paint that erases at {@code alpha} (0..1); a full erase is the same for either edge. */
    public Paint createPaint(float alpha, int edge) {
        paint.setColor(0xFF000000);
        paint.setAlpha(Math.round(255 * alpha));
        return paint;
    }

    /** Erases over {@code rect}, fully at the faded edge and not at all at the other. */
    public void draw(Canvas canvas, RectF rect, int edge, float alpha) {
        int erased = 0xFF000000;
        int kept = 0x00000000;
        bandPaint.setShader(new LinearGradient(0, rect.top, 0, rect.bottom, edge == 1 ? erased : kept, edge == 1 ? kept : erased, Shader.TileMode.CLAMP));
        bandPaint.setAlpha(Math.round(255 * alpha));
        canvas.drawRect(rect, bandPaint);
    }
}
