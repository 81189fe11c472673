package org.telegram.messenger;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

/** Draws a QR code of a text into a bitmap; ZXing's encoder makes the module matrix. */
public class QrEncoder {

    /**
     * Encodes contents as a QR code of width x height pixels: dark modules in color on
     * backgroundColor, the quiet zone from the MARGIN hint (4 modules when absent), the error
     * correction from ERROR_CORRECTION (L when absent). Each module fills moduleScale of its cell,
     * centred. reuse is drawn into when it is mutable and of that size, else a new bitmap is made.
     */
    public Bitmap encode(String contents, int width, int height, Map<EncodeHintType, ?> hints, Bitmap reuse, float moduleScale, int backgroundColor, int color) throws WriterException {
        ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
        int margin = 4;
        if (hints != null) {
            Object ec = hints.get(EncodeHintType.ERROR_CORRECTION);
            if (ec != null) {
                level = ErrorCorrectionLevel.valueOf(ec.toString());
            }
            Object m = hints.get(EncodeHintType.MARGIN);
            if (m != null) {
                margin = Integer.parseInt(m.toString());
            }
        }
        ByteMatrix matrix = Encoder.encode(contents, level, hints).getMatrix();
        int modules = matrix.getWidth() + 2 * margin;
        float cell = Math.min(width, height) / (float) modules;
        float left = (width - cell * modules) / 2f + margin * cell;
        float top = (height - cell * modules) / 2f + margin * cell;
        float inset = cell * (1f - moduleScale) / 2f;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            float my = (y + 0.5f - top) / cell;
            int row = (int) Math.floor(my);
            boolean rowIn = row >= 0 && row < matrix.getHeight() && my - row >= inset / cell && row + 1 - my >= inset / cell;
            for (int x = 0; x < width; x++) {
                int px = backgroundColor;
                if (rowIn) {
                    float mx = (x + 0.5f - left) / cell;
                    int col = (int) Math.floor(mx);
                    if (col >= 0 && col < matrix.getWidth() && mx - col >= inset / cell && col + 1 - mx >= inset / cell && matrix.get(col, row) == 1) {
                        px = color;
                    }
                }
                pixels[y * width + x] = px;
            }
        }
        Bitmap bitmap = reuse != null && reuse.isMutable() && reuse.getWidth() == width && reuse.getHeight() == height ? reuse : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
