package org.telegram.ui.Wallet;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

/**
 * Rings that spread out from the origin and fade, one per {@link #start()}; drawn around the
 * icon of a wallet action card when its transfer is sent.
 */
public final class RippleEffect {
    private static final long DURATION = 700L;

    /** Start times of the rings still spreading. */
    public final ArrayList<Long> ripples = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RippleEffect() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
    }

    public void start() {
        ripples.add(SystemClock.elapsedRealtime());
    }

    public boolean isActive() {
        long now = SystemClock.elapsedRealtime();
        ripples.removeIf(start -> now - start >= DURATION);
        return !ripples.isEmpty();
    }

    public void draw(Canvas canvas) {
        long now = SystemClock.elapsedRealtime();
        for (long start : ripples) {
            float t = Math.min(1f, (now - start) / (float) DURATION);
            paint.setAlpha((int) (160 * (1f - t)));
            paint.setStrokeWidth(AndroidUtilities.dp(3) * (1f - t) + 1);
            canvas.drawCircle(0, 0, AndroidUtilities.dp(21) + AndroidUtilities.dp(60) * t, paint);
        }
    }
}
