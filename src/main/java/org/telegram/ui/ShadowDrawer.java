package org.telegram.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import imaging.FrameMetadata;

/**
 * One holder for several drawing parts, by kind; 27 is a still frame for the code detector, 4 the
 * fade at the cut edge of a long message.
 */
public final class ShadowDrawer {
    public final int kind;
    public Bitmap bitmap;
    public Object metadata;
    private Paint fadePaint;

    /** Kind 20: what is made for a context, with its wall clock and its clock of time since boot. */
    public Context context;
    public clocks.CurrentTimeClock wallClock;
    public timing.ElapsedTimeClock monotonicClock;

    public ShadowDrawer(Context context, clocks.CurrentTimeClock wallClock, timing.ElapsedTimeClock monotonicClock, int kind) {
        this(kind);
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }

    public ShadowDrawer(int kind) {
        this.kind = kind;
        if (kind == 27) {
            metadata = new FrameMetadata();
        }
    }

    /**
     * Kind 4: fades out what is already drawn under {@code rect}, fully at its {@code edge} (0 left,
     * 1 top, 2 right, 3 bottom) and not at all at the opposite side, scaled by {@code alpha}. Drawn
     * into a layer, it leaves the content there transparent.
     */
    public void draw(Canvas canvas, RectF rect, int edge, float alpha) {
        if (fadePaint == null) {
            fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        float fromX = edge == 0 ? rect.right : rect.left;
        float fromY = edge == 1 ? rect.bottom : rect.top;
        float toX = edge == 0 ? rect.left : edge == 2 ? rect.right : fromX;
        float toY = edge == 1 ? rect.top : edge == 3 ? rect.bottom : fromY;
        fadePaint.setShader(new LinearGradient(fromX, fromY, toX, toY, 0x00000000, 0xff000000, Shader.TileMode.CLAMP));
        fadePaint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, alpha))));
        canvas.drawRect(rect, fadePaint);
    }
}
