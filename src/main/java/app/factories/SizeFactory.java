package app.factories;

import android.graphics.Bitmap;

import frames.FrameConverter;

/**
 * What a bitmap cache of the drawable keys keeps for a bitmap, by kind: 10 a copy of its own (so
 * that later drawing into the caller's bitmap does not show), 11 the bitmap's average colour, 12
 * the average colour of its middle (the half of its width and height around its centre).
 */
public final class SizeFactory implements FrameConverter {
    public final int kind;

    public SizeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Bitmap bitmap) {
        switch (kind) {
            case 10:
                return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
            case 11:
                return averageColor(bitmap);
            default: {
                int width = Math.max(1, bitmap.getWidth() / 2);
                int height = Math.max(1, bitmap.getHeight() / 2);
                Bitmap middle = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
                int color = averageColor(middle);
                if (middle != bitmap) {
                    middle.recycle();
                }
                return color;
            }
        }
    }

    private static int averageColor(Bitmap bitmap) {
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        int color = pixel.getPixel(0, 0);
        if (pixel != bitmap) {
            pixel.recycle();
        }
        return color;
    }
}
