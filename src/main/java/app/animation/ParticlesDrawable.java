package app.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

import java.util.Random;

import org.telegram.messenger.AndroidUtilities;

/**
 * Particles that drift up through an area and come back in at its bottom: {@code count} of them,
 * dots for type 0 and four-pointed stars for any other type, moving {@code speed} dp a second.
 */
public class ParticlesDrawable {
    public final int type;
    public final int count;
    /** How fast the particles rise, in dp a second. */
    public float speed = 10f;
    private final RectF area = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private float[] x;
    private float[] y;
    private float[] size;
    private float[] alpha;
    private long lastTime;

    public ParticlesDrawable(int type, int count) {
        this.type = type;
        this.count = count;
    }

    /** The area the particles fill, in pixels. */
    public void setArea(float left, float top, float right, float bottom) {
        area.set(left, top, right, bottom);
    }

    /** Scatters the particles over the area, the first time only. */
    public void init() {
        if (x != null) {
            return;
        }
        x = new float[count];
        y = new float[count];
        size = new float[count];
        alpha = new float[count];
        for (int i = 0; i < count; i++) {
            x[i] = random.nextFloat();
            y[i] = random.nextFloat();
            size[i] = AndroidUtilities.dp(1f + random.nextFloat() * 1.5f);
            alpha[i] = 0.3f + random.nextFloat() * 0.7f;
        }
        lastTime = SystemClock.elapsedRealtime();
    }

    /** Moves the particles by the time since the last frame and draws them in {@code color} at {@code alpha}. */
    public void drawParticles(Canvas canvas, int color, float alpha) {
        init();
        long now = SystemClock.elapsedRealtime();
        float dt = Math.min(100, now - lastTime) / 1000f;
        lastTime = now;
        float height = Math.max(1f, area.height());
        paint.setColor(color);
        for (int i = 0; i < count; i++) {
            y[i] -= AndroidUtilities.dp(speed) * dt / height;
            if (y[i] < 0) {
                y[i] += 1f;
                x[i] = random.nextFloat();
            }
            float px = area.left + x[i] * area.width();
            float py = area.top + y[i] * height;
            paint.setAlpha((int) (255 * alpha * this.alpha[i]));
            if (type == 0) {
                canvas.drawCircle(px, py, size[i], paint);
            } else {
                float r = size[i] * 1.6f;
                canvas.drawLine(px - r, py, px + r, py, paint);
                canvas.drawLine(px, py - r, px, py + r, paint);
                canvas.drawCircle(px, py, size[i] * 0.6f, paint);
            }
        }
    }
}
