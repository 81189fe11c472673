/*
 * Draws one of two shapes, chosen by the constructor. The no-argument form fills a rectangle that
 * has rounded top corners and a vertical two-color gradient, and rebuilds it whenever the bounds
 * change. The ArrowHost form strokes an arrow that shortens, lifts and turns a quarter turn as its
 * toggle animation advances. The fields owner and state hold different types in each mode, and
 * every cast in refreshDescription, onBoundsChange and draw relies on mode matching the
 * constructor that filled them. Alpha and color filter calls take effect only in mode 0.
 */
package org.telegram.ui.Wallet;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ArrowHost;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.ToggleAnimator;
import org.telegram.ui.Components.voip.IndexedCallback;

public final class ArrowDrawable extends Drawable {
    /**
     * 0 for the gradient shape and 1 for the animated arrow; fixed at construction and tested by
     * each overridden method that behaves differently per mode.
     */
    public final int mode;
    /**
     * In mode 0 the eight corner radii passed to addRoundRect; in mode 1 the ArrowHost whose
     * arrowView refreshDescription updates.
     */
    public final Object owner;
    /**
     * In mode 0 the RectF reused to hold the bounds; in mode 1 the ToggleAnimator that supplies
     * the arrow's progress.
     */
    public final Object state;
    public final Paint strokePaint;
    public final Path path;

    /**
     * Requests a redraw and sets the host view's content description from the WalletBackup string;
     * it works only in mode 1, since it casts owner to ArrowHost.
     */
    public void refreshDescription () {
        invalidateSelf();
        ((ArrowHost)owner).arrowView.setContentDescription(LocaleController.getString(R.string.WalletBackup, null));
    }

    @Override
    public void onBoundsChange (Rect bounds) {
        switch (mode) {
            case 0: {
                super.onBoundsChange(bounds);

                // The shape is built here rather than in draw, so draw only replays the cached
                // path. A new gradient is made on each bounds change so that it spans exactly from
                // the new top to the new bottom.
                RectF rect = (RectF)state;
                rect.set(bounds);

                Path path = this.path;
                path.reset();
                path.addRoundRect(rect, (float[])owner, Path.Direction.CW);

                // Stop positions .15 and .53 keep the first color solid over the top 15% of the
                // height, blend up to 53%, and hold the second color below that.
                LinearGradient gradient = new LinearGradient(0, bounds.top, 0, bounds.bottom, new int[] {0xFF088FEE, 0xFF45B8F7}, new float[] {0.15f, 0.53f}, Shader.TileMode.CLAMP);
                strokePaint.setShader(gradient);
                break;
            }
            default:
                super.onBoundsChange(bounds);
                break;
        }
    }

    private void setTintFilter (ColorFilter filter) { }

    @Override
    public int getOpacity () {
        switch (mode) {
            case 0:
                return PixelFormat.TRANSLUCENT;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public void draw (final Canvas c) {
        switch (mode) {
            case 0:
                // The mode 0 paint keeps its default fill style, so the rounded rectangle is
                // filled rather than outlined.
                c.drawPath(path, strokePaint);
                break;
            default: {
                // Progress runs from 0, a plain arrow pointing right, to 1, where the shaft has
                // collapsed and the arrow is turned to point down.
                float progress = ((ToggleAnimator)state).animateTo(true);

                float cx = getBounds().centerX();
                float cy = getBounds().centerY();
                float width = getBounds().width();
                float originLineLength = width * .57f;

                Path path = this.path;
                path.rewind();

                // The shaft's start slides from cx - L/2 to cx + L/2 as progress goes from 0 to 1.
                // With width 100, L is 57, so the start moves from cx - 28.5 to the tip at cx +
                // 28.5 and the shaft shrinks to nothing.
                path.moveTo(cx - AndroidUtilities.lerp(originLineLength / 2f, -originLineLength / 2f, progress), cy);
                path.lineTo(cx + originLineLength / 2f, cy);
                // Both arms end at the tip, cx + L/2, and start .27 of the width behind it and .27
                // above or below. For width 100 that is 27 px back and 27 px up or down.
                path.moveTo(cx + originLineLength / 2f - width * .27f, cy - width * .54f / 2f);
                path.lineTo(cx + originLineLength / 2f, cy);
                path.lineTo(cx + originLineLength / 2f - width * .27f, cy + width * .54f / 2f);

                // Save and restore keep the lift and rotation from reaching later drawing on the
                // same canvas. At full progress the arrow is raised by a tenth of the width and
                // rotated 90 degrees clockwise about the center.
                c.save();
                // The stroke width is set to 2dp again on every frame, replacing any earlier width
                // on this paint.
                strokePaint.setStrokeWidth(AndroidUtilities.dp(2));
                c.translate(0, -width * .1f * progress);
                c.rotate(progress * 90, cx, cy);
                c.drawPath(path, strokePaint);
                c.restore();
                break;
            }
        }
    }

    private void setMode (int mode) { }

    @Override
    public void setAlpha (int alpha) {
        // Only mode 0 passes alpha on to its paint; in mode 1 the call does nothing.
        switch (mode) {
            case 0:
                strokePaint.setAlpha(alpha);
                invalidateSelf();
                break;
        }
    }

    @Override
    public void setColorFilter (ColorFilter cf) {
        switch (mode) {
            case 0:
                strokePaint.setColorFilter(cf);
                invalidateSelf();
                break;
        }
    }

    /**
     * Builds the arrow form: a stroke paint with round caps and round joins, plus a toggle
     * animator bound to this drawable.
     */
    public ArrowDrawable (ArrowHost owner) {
        super();
        this.mode = 1;
        this.owner = owner;
        this.path = new Path();

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        this.state = new ToggleAnimator(new IndexedCallback(this, 10), 350, Interpolators.DEFAULT, 0);
    }

    public ArrowDrawable () {
        super();
        this.mode = 0;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.state = new RectF();
        // The radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so only the two top corners are rounded, at 24dp.
        this.owner = new float[] {
            AndroidUtilities.dp(24), AndroidUtilities.dp(24),
            AndroidUtilities.dp(24), AndroidUtilities.dp(24),

            // bottom right
            0, 0,

            // bottom left
            0, 0
        };
    }

    /**
     * Only the arrow reports a fixed 24dp size. The gradient shape falls back to Drawable's
     * default, which reports no intrinsic size, so it takes whatever bounds it is given.
     */
    @Override public int getIntrinsicWidth () {
        switch (mode) {
            case 1: return AndroidUtilities.dp(24);
            default: return super.getIntrinsicWidth();
        }
    }

    @Override public int getIntrinsicHeight () {
        switch (mode) {
            case 1: return AndroidUtilities.dp(24);
            default: return super.getIntrinsicHeight();
        }
    }
}
