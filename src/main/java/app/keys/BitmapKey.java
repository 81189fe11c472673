package app.keys;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * A bitmap shown as a background: scaled to cover the size set with {@link #setSize} (the
 * bitmap's own size until then), centred. {@link #scratchBitmap} is a bitmap its maker may draw
 * into before handing it over.
 */
public class BitmapKey extends KeyBase {
    public Bitmap bitmap;
    public Bitmap scratchBitmap;
    private int width;
    private int height;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The size of the area the bitmap covers when drawn, in pixels. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int areaWidth = width > 0 ? width : bitmap.getWidth();
        int areaHeight = height > 0 ? height : bitmap.getHeight();
        float scale = Math.max(areaWidth / (float) bitmap.getWidth(), areaHeight / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((areaWidth - bitmap.getWidth() * scale) / 2f, (areaHeight - bitmap.getHeight() * scale) / 2f);
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    /** The bitmap's average colour, or 0 without a bitmap. */
    @Override
    public int getColor() {
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = pixel.getPixel(0, 0);
        if (pixel != bitmap) {
            pixel.recycle();
        }
        return color;
    }
}
