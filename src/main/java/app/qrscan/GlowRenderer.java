package app.qrscan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.telegram.messenger.AndroidUtilities;

/**
 * The light edge of the scan overlay's glass buttons. The shader glow ({@link #tryDraw}) is a
 * renderer this app does not have, so {@link BubbleDrawer#drawGlow} always draws its own.
 */
public final class GlowRenderer {
    private static final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        edgePaint.setStyle(Paint.Style.STROKE);
        edgePaint.setColor(0xFFFFFFFF);
    }

    private GlowRenderer() {
    }

    /** Draws the glow with a shader where one exists; false when the caller must draw it. */
    public static boolean tryDraw(float radius, float alpha, int style, Canvas canvas, RectF bounds) {
        return false;
    }

    public static void drawRect(Canvas canvas, RectF rect, float alpha) {
        drawRoundRect(canvas, rect, 0, alpha);
    }

    /** A thin white edge at a fifth of {@code alpha}. */
    public static void drawRoundRect(Canvas canvas, RectF rect, float radius, float alpha) {
        edgePaint.setStrokeWidth(Math.max(1, AndroidUtilities.dp(0.66f)));
        edgePaint.setAlpha((int) (0x33 * alpha));
        canvas.drawRoundRect(rect, radius, radius, edgePaint);
    }
}
