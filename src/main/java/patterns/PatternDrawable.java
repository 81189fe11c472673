package patterns;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A background pattern: a small bitmap, once loaded, scaled up over the bounds through
 * {@link #shader}. After {@link #recycle} a bitmap that still arrives is dropped.
 */
public class PatternDrawable extends Drawable {
    public final Matrix matrix = new Matrix();
    public Bitmap bitmap;
    public BitmapShader shader;
    public Paint paint;
    /** The drawable is no longer used. */
    public boolean recycled;

    /** Frees the bitmap; the drawable draws nothing after. */
    public void recycle() {
        recycled = true;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        paint = null;
    }

    @Override
    public void draw(Canvas canvas) {
        if (paint != null && bitmap != null && !recycled) {
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
