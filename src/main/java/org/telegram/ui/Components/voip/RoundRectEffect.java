package org.telegram.ui.Components.voip;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

/**
 * A shimmer over a rounded rectangle: a light band that sweeps from left to right across
 * {@link #width} in one pass. {@link #progress} runs from 0 to 1 over a pass; a looping effect
 * starts the next pass, any other one stops past 1.
 */
public class RoundRectEffect {
    /** How long one pass takes at speed 1. */
    private static final long PASS_MS = 1200;
    /** How wide the band is, in pixels of the sweep. */
    private static final float BAND = 0.4f;

    public boolean looping = true;
    /** How many times faster than {@link #PASS_MS} the band moves. */
    public float speed = 1f;
    /** The width the band sweeps across, in pixels. */
    public float width;
    /** Where the band is in its pass, from 0 to 1; past 1 once a non-looping effect has ended. */
    public float progress;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float gradientWidth;
    private long lastTime;

    /**
     * Draws the band inside {@code rect} with corners of {@code radius} pixels and moves it on by
     * the time since the last draw; {@code parent}, when given, is asked to draw again while the
     * band moves.
     */
    public void draw(int radius, Canvas canvas, RectF rect, View parent) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0) {
            progress += (now - lastTime) * speed / PASS_MS;
        }
        lastTime = now;
        if (progress > 1f && looping) {
            progress %= 1f;
        }
        if (progress > 1f || width <= 0) {
            return;
        }
        float band = width * BAND;
        if (gradient == null || gradientWidth != band) {
            gradientWidth = band;
            gradient = new LinearGradient(0, 0, band, 0, new int[]{0x00ffffff, 0x40ffffff, 0x00ffffff}, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
        matrix.setTranslate(-band + (width + band) * progress, 0);
        gradient.setLocalMatrix(matrix);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (parent != null) {
            parent.invalidate();
        }
    }
}
