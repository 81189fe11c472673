package spans;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Layout;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

import org.telegram.messenger.AndroidUtilities;

/**
 * A veil of twinkling dots over one line of hidden text, in the tint colour. Each line of a
 * hidden comment gets one; they are kept in a pool and reused when the comment is laid out anew.
 */
public class CommentSpan extends Drawable {
    private static final int DOTS_PER_DP = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private float[] dots = new float[0];
    private View view;

    /** Covers each line of {@code layout} with a span taken from {@code pool} or made new, into {@code spans}. */
    public static void layoutSpans(View view, Layout layout, Stack pool, ArrayList spans) {
        for (int line = 0; line < layout.getLineCount(); line++) {
            float left = layout.getLineLeft(line);
            float right = layout.getLineRight(line);
            if (right <= left) {
                continue;
            }
            CommentSpan span = pool.isEmpty() ? new CommentSpan() : (CommentSpan) pool.pop();
            span.view = view;
            span.setBounds((int) left, layout.getLineTop(line), (int) Math.ceil(right), layout.getLineBottom(line));
            spans.add(span);
        }
    }

    public void setTint(int color) {
        paint.setColor(color);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Dots lie at fixed random spots with a random phase each: x, y, phase per dot.
        int count = Math.max(1, bounds.width() / AndroidUtilities.dp(1) * DOTS_PER_DP * bounds.height() / AndroidUtilities.dp(8));
        dots = new float[count * 3];
        random.setSeed(bounds.width() * 31L + bounds.height());
        for (int i = 0; i < count; i++) {
            dots[i * 3] = bounds.left + random.nextFloat() * bounds.width();
            dots[i * 3 + 1] = bounds.top + random.nextFloat() * bounds.height();
            dots[i * 3 + 2] = random.nextFloat() * (float) (Math.PI * 2);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float time = SystemClock.uptimeMillis() / 400f;
        int baseAlpha = paint.getAlpha();
        float radius = AndroidUtilities.dp(0.75f);
        for (int i = 0; i < dots.length; i += 3) {
            float twinkle = 0.5f + 0.5f * (float) Math.sin(time + dots[i + 2]);
            paint.setAlpha((int) (baseAlpha * twinkle));
            canvas.drawCircle(dots[i], dots[i + 1], radius, paint);
        }
        paint.setAlpha(baseAlpha);
        invalidateSelf();
    }

    @Override
    public void invalidateSelf() {
        super.invalidateSelf();
        if (view != null) {
            view.postInvalidateOnAnimation();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
