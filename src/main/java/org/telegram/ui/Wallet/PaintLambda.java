package org.telegram.ui.Wallet;

import android.graphics.Paint;

/** A step that sets up {@link #paint} for a progress of 0 to 1; kind 3 fades it in with the progress. */
public final class PaintLambda {
    public final Paint paint;
    public final int kind;

    public PaintLambda(Paint paint, int kind) {
        this.paint = paint;
        this.kind = kind;
    }

    public void apply(float progress) {
        if (kind == 3) {
            paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, progress))));
        }
    }
}
