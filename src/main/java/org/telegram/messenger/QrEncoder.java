package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

import app.qrscan.TextureState;
import styles.QrStyle;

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

    /**
     * Draws contents as a QR code of size x size pixels over background, its dark modules in the
     * style's colour, each filling moduleScale of its cell, with a quiet zone of one module. The
     * error correction is H, so a square of whole modules in the middle, about a quarter of the
     * side, is left clear for a logo. The state holds the bitmap (mediaWidth and mediaHeight are
     * size) and the side of the clear square in pixels as endIndex; null when contents can't be
     * encoded.
     */
    public static TextureState encode(String contents, int size, QrStyle style, float moduleScale, Drawable background) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        Bitmap code;
        int modules;
        try {
            modules = Encoder.encode(contents, ErrorCorrectionLevel.H, hints).getMatrix().getWidth();
            code = new QrEncoder().encode(contents, size, size, hints, null, moduleScale, 0, style.color);
        } catch (WriterException e) {
            FileLog.e(e);
            return null;
        }
        float cell = size / (float) (modules + 2);
        // The clear square has the code's parity, so it sits on whole modules around the centre.
        int clearModules = modules / 4;
        if (clearModules % 2 != modules % 2) {
            clearModules++;
        }
        float hole = clearModules * cell;
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        new Canvas(code).drawRect((size - hole) / 2f, (size - hole) / 2f, (size + hole) / 2f, (size + hole) / 2f, clear);

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        background.setBounds(0, 0, size, size);
        background.draw(canvas);
        canvas.drawBitmap(code, 0, 0, null);

        TextureState state = new TextureState();
        state.bitmap = bitmap;
        state.mediaWidth = size;
        state.mediaHeight = size;
        state.endIndex = Math.round(hole);
        return state;
    }
}
