/*
 * Draws a g9_2's content, then a BackgroundEffect clipped to a rounded rectangle of radius L(24)
 * over the whole view, then the icon centred at its intrinsic size on top. The effect is created
 * on the first draw, retried on later draws while create returns null, and is attached or detached
 * with the window only once it exists.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.effects.BackgroundEffect;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.g9_2;

public final class RoundedDrawableView extends g9_2 {
    public BackgroundEffect backgroundEffect;
    public Path clipPath;
    public RectF clipRect;
    public Drawable icon;

    public RoundedDrawableView(Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        RectF rectF = this.clipRect;
        Path path = this.clipPath;
        Drawable drawable = this.icon;
        super.dispatchDraw(canvas);
        // icon must be set before the first draw, and clipRect and clipPath whenever an effect
        // exists, since none of the three is null-checked.
        if (this.backgroundEffect == null) {
            this.backgroundEffect = BackgroundEffect.create(this);
        }
        if (this.backgroundEffect != null) {
            rectF.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            path.rewind();
            path.addRoundRect(rectF, (float) AndroidUtilities.L(24.0f), (float) AndroidUtilities.L(24.0f), Path.Direction.CW);
            canvas.save();
            canvas.clipPath(path);
            this.backgroundEffect.draw(canvas, this, getWidth(), getHeight(), 1.0f, false);
            canvas.restore();
        }
        // Centring example: a 100-wide view with a 40-wide icon gives left 30 and right 70; a
        // 101-wide view also gives 30 and 70 through integer division, so the width stays 40.
        int width = (getWidth() - drawable.getIntrinsicWidth()) / 2;
        int height = (getHeight() - drawable.getIntrinsicHeight()) / 2;
        int width2 = (getWidth() + drawable.getIntrinsicWidth()) / 2;
        int height2 = (getHeight() + drawable.getIntrinsicHeight()) / 2;
        drawable.setBounds(width, height, width2, height2);
        drawable.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        BackgroundEffect effect = this.backgroundEffect;
        if (effect != null) {
            effect.attach(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        BackgroundEffect effect = this.backgroundEffect;
        if (effect != null) {
            effect.detach(this);
        }
        super.onDetachedFromWindow();
    }
}
