/*
 * Draws the icon on each onDraw: a set background bitmap is stretched over the view's largest
 * centred square and shown through a circle, then a ten-vertex star path is built around the
 * centre and filled with a diagonal gradient from the colours held in b. A set particles view is
 * invalidated after every draw so it repaints along with the icon.
 */
package xg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;

/**
 * The star icon of a premium header: a five-pointed star in the gradient of {@link #b} over a
 * round backdrop filled from the background bitmap; star particles ({@link #setStarParticlesView})
 * are redrawn with it.
 */
public class m_2 extends View {
    public final f_2 b = new f_2();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private Bitmap backgroundBitmap;
    private View particlesView;

    public m_2(Context context) {
        super(context);
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        invalidate();
    }

    /**
     * Unlike the bitmap setter this does not invalidate; the new view is only used from the next
     * draw.
     */
    public void setStarParticlesView(View view) {
        particlesView = view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (backgroundBitmap != null) {
            BitmapShader shader = new BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Scales the bitmap to a size-by-size square and moves it to that square's top-left:
            // for a 200x100 view size is 100, a 50x50 bitmap is doubled and placed at (50, 0),
            // filling the circle of radius 50 at (100, 50).
            matrix.setScale(size / backgroundBitmap.getWidth(), size / backgroundBitmap.getHeight());
            matrix.postTranslate(cx - size / 2f, cy - size / 2f);
            shader.setLocalMatrix(matrix);
            backgroundPaint.setShader(shader);
            canvas.drawCircle(cx, cy, size / 2f, backgroundPaint);
        }
        // Reset each draw so vertices from earlier frames do not pile up in the path.
        star.reset();
        float outer = size * 0.4f;
        float inner = outer * 0.45f;
        // Ten vertices, 36 degrees apart starting at the top, alternate outer and inner radius;
        // with size 100 these are 40 and 18.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (Math.cos(angle) * r);
            float y = cy + (float) (Math.sin(angle) * r);
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        starPaint.setShader(new LinearGradient(cx - outer, cy - outer, cx + outer, cy + outer, b.startColor, b.endColor, Shader.TileMode.CLAMP));
        canvas.drawPath(star, starPaint);
        if (particlesView != null) {
            particlesView.invalidate();
        }
    }
}
