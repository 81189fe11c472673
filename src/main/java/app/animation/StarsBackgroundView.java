package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.ui.ActionBar.Theme;

/**
 * Particles behind a header icon: {@code count} of them in {@code color} (0: the accent colour), stars for
 * type 1 and dots for type 0. They drift while the view is shown and rush while the icon is held.
 */
public class StarsBackgroundView extends View {
    private final ParticlesDrawable particles;
    private final int color;

    public StarsBackgroundView(Context context, int count, int color, int type) {
        super(context);
        this.particles = new ParticlesDrawable(type, count);
        this.color = color != 0 ? color : Theme.getColor(Theme.key_accent);
    }

    /** Makes the particles rush while {@code fast}, drift otherwise. */
    public void setFast(boolean fast) {
        particles.speed = fast ? 60f : 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        particles.setArea(0, 0, getWidth(), getHeight());
        particles.drawParticles(canvas, color, 1f);
        invalidate();
    }
}
