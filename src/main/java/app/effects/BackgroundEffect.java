package app.effects;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;

/**
 * The shaded backdrop that a rounded view draws under its icon: a vertical gradient from the
 * dialog background to the grey panel colour, faded by an alpha. It only exists for a view that
 * has been laid out ({@link #create} returns null before that).
 */
public final class BackgroundEffect {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shaderHeight;
    private boolean attached;

    private BackgroundEffect() {
    }

    /** The effect for {@code view}, or null while the view has no size yet. */
    public static BackgroundEffect create(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        BackgroundEffect effect = new BackgroundEffect();
        effect.attached = view.isAttachedToWindow();
        return effect;
    }

    /**
     * Fills {@code width} x {@code height} of {@code canvas} at {@code alpha} (0..1);
     * {@code pressed} darkens it. Nothing is drawn while the view is detached.
     */
    public void draw(Canvas canvas, View view, int width, int height, float alpha, boolean pressed) {
        if (!attached) {
            return;
        }
        if (shaderHeight != height) {
            shaderHeight = height;
            paint.setShader(new LinearGradient(0, 0, 0, height,
                    Theme.getColor(Theme.key_dialogBackground), Theme.getColor(Theme.key_dialogBackgroundGray), Shader.TileMode.CLAMP));
        }
        paint.setAlpha((int) (255 * alpha * (pressed ? 0.8f : 1f)));
        canvas.drawRect(0, 0, width, height, paint);
    }

    public void attach(View view) {
        attached = true;
        view.invalidate();
    }

    public void detach(View view) {
        attached = false;
    }
}
