package app.qrscan;

import android.graphics.Bitmap;

/** One background drawing of the card's QR code: its bitmap once drawn, and whether it was dropped. */
public final class RenderCallback {
    /** The card no longer wants this drawing (a newer one replaced it, or the card went). */
    public volatile boolean released;
    /** The drawn bitmap, set once. */
    public Bitmap bitmap;
}
