package org.telegram.ui.Wallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

/**
 * The state of a sticker scene drawn by {@link StickerOverlayView}: the stickers, their sparkles
 * and landing ripples, the dashed guide of the drop area, the device tilt and the paints they
 * are drawn with.
 */
public final class StickerScene {
    public StickerField stickerField;
    public final ArrayList<StickerParticle> particles = new ArrayList<>();
    public final ArrayList<Sparkle> sparkles = new ArrayList<>();
    public final ArrayList<Ripple> ripples = new ArrayList<>();
    public StickerParticle selectedParticle;
    /** 0 while hidden, 1 when fully shown. */
    public float appearProgress;
    public float maskProgress;
    public final AnimatedValue guideProgress = new AnimatedValue(0f);
    public final Path guidePath = new Path();
    /** Moves the guide's dashes along; one unit is 18 dp. */
    public float dashPhase;
    /** The device tilt in degrees. */
    public float tiltX;
    public float tiltY;

    public final RectF layerRect = new RectF();
    public final RectF tmpRect = new RectF();
    public final Path maskPath = new Path();
    public final Path sparklePath = new Path();
    public final Matrix shaderMatrix = new Matrix();
    public final Shader shineShader = new LinearGradient(-AndroidUtilities.dp(40), 0, AndroidUtilities.dp(40), 0, new int[] {0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guideFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint guideStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint flapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public StickerScene() {
        shinePaint.setShader(shineShader);
        shinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        // The mask cuts away what lies over the panel.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        ripplePaint.setStyle(Paint.Style.STROKE);
        guideFillPaint.setColor(0xFFFFFFFF);
        guideStrokePaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(0xFF000000);
        flapPaint.setColor(0xFFF2F4F7);
    }

    public ArrayList<StickerParticle> getParticles() {
        return particles;
    }

    /** The side of a sticker at scale 1. */
    public float getBaseSize() {
        return AndroidUtilities.dp(72);
    }

    public float getParticleSize(StickerParticle particle) {
        return getBaseSize() * particle.scale.value * particle.appearScale.value;
    }

    /** The guide shows while a sticker is lifted off the field. */
    public boolean isGuideVisible() {
        for (StickerParticle particle : particles) {
            if (particle.detached) {
                return true;
            }
        }
        return false;
    }

    /** The share of {@code a}'s area that lies inside {@code b}, 0..1. */
    public static float overlap(RectF a, RectF b) {
        float width = Math.min(a.right, b.right) - Math.max(a.left, b.left);
        float height = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
        if (width <= 0 || height <= 0 || a.width() <= 0 || a.height() <= 0) {
            return 0f;
        }
        return width * height / (a.width() * a.height());
    }

    /**
     * The soft shadow under a sticker at (x, y): wider and fainter as it is lifted, darker while
     * pressed, at {@code alpha} of full strength.
     */
    public void drawShadow(Canvas canvas, StickerParticle particle, float x, float y, float size, float lift, float press, float alpha) {
        float radius = size * (0.42f + 0.12f * lift);
        int strength = Math.round(70 * alpha * (1f - 0.4f * lift + 0.3f * press));
        shadowPaint.setAlpha(Math.max(0, Math.min(255, strength)));
        tmpRect.set(x - radius, y - radius * 0.9f, x + radius, y + radius * 0.9f);
        canvas.drawOval(tmpRect, shadowPaint);
    }

    /**
     * Draws a sticker of side {@code size} times {@code scale} centred on (x, y) and turned by
     * {@code rotation} degrees, with its bottom-right corner folded over: the fold grows from
     * {@code curlStart} to {@code curlEnd} of the side as {@code zoom} goes from 0 to 1.
     */
    public void drawCurledBitmap(Canvas canvas, Bitmap bitmap, float x, float y, float size, float zoom, float scale,
                                 float rotation, float curlStart, float curlEnd) {
        float half = size * scale / 2f;
        float fold = 2f * half * (curlStart + (curlEnd - curlStart) * Math.min(1f, zoom));
        canvas.save();
        canvas.rotate(rotation, x, y);
        RectF rect = new RectF(x - half, y - half, x + half, y + half);
        // The sticker without the folded corner.
        path.rewind();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom - fold);
        path.lineTo(rect.right - fold, rect.bottom);
        path.lineTo(rect.left, rect.bottom);
        path.close();
        canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint);
        canvas.restore();
        // The back of the folded corner lies over the sticker.
        if (fold > 0) {
            path.rewind();
            path.moveTo(rect.right, rect.bottom - fold);
            path.lineTo(rect.right - fold, rect.bottom - fold);
            path.lineTo(rect.right - fold, rect.bottom);
            path.close();
            flapPaint.setAlpha(bitmapPaint.getAlpha());
            canvas.drawPath(path, flapPaint);
        }
        canvas.restore();
    }
}
