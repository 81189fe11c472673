package backgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * A background of a vertical two-colour gradient that moves towards {@link #targetColors}, with a
 * lighter and a darker paint of its colours for what is drawn over it.
 */
public class GradientBackgroundDrawable extends Drawable {

    /** Draws the background with its paints by layer; layer 0 is the gradient. */
    public static class Renderer {
        public final SparseArray<Paint> paints = new SparseArray<>();
    }

    public LinearGradient gradient;
    public final Matrix gradientMatrix = new Matrix();
    public final int[] targetColors = new int[2];
    public final Renderer renderer = new Renderer();
    public final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        Paint paint = renderer.paints.get(0);
        if (paint != null) {
            paint.setAlpha(alpha);
            canvas.save();
            canvas.translate(getBounds().left, getBounds().top);
            canvas.scale(1f, getBounds().height() / 100f);
            canvas.drawRect(0, 0, getBounds().width(), 100, paint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        lightPaint.setAlpha(alpha);
        darkPaint.setAlpha(alpha);
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
