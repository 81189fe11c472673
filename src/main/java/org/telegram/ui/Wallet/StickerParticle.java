package org.telegram.ui.Wallet;

import android.graphics.Bitmap;

/**
 * A sticker of a sticker scene. State 1 lies on the field (detached once lifted off it), state 2
 * is selected; the animated values say where and how it is drawn.
 */
public final class StickerParticle {
    public int state;
    public boolean detached;
    public final AnimatedValue x = new AnimatedValue(0f);
    public final AnimatedValue y = new AnimatedValue(0f);
    public final AnimatedValue offsetX = new AnimatedValue(0f);
    public final AnimatedValue offsetY = new AnimatedValue(0f);
    public final AnimatedValue rotation = new AnimatedValue(0f);
    public final AnimatedValue scale = new AnimatedValue(1f);
    public final AnimatedValue appearScale = new AnimatedValue(1f);
    public final AnimatedValue alpha = new AnimatedValue(1f);
    public final AnimatedValue dragProgress = new AnimatedValue(0f);
    public final AnimatedValue zoom = new AnimatedValue(0f);
    public final AnimatedValue press = new AnimatedValue(0f);
    public final AnimatedValue highlight = new AnimatedValue(0f);
    public final AnimatedValue shrink = new AnimatedValue(0f);
    /** How far the corner curls at rest and fully zoomed, as parts of the sticker's side. */
    public float curlStart;
    public float curlEnd;

    private final Bitmap bitmap;

    public StickerParticle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
