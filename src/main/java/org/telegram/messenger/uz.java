/*
 * Exposes QrEncoder's encode under a one-letter name and passes all eight arguments through
 * unchanged. A WriterException raised while encoding reaches the caller.
 */
package org.telegram.messenger;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;

/** Obfuscated name of {@link QrEncoder}. */
public class uz extends QrEncoder {
    public Bitmap a(String contents, int width, int height, Map<EncodeHintType, ?> hints, Bitmap reuse, float moduleScale, int backgroundColor, int color) throws WriterException {
        return encode(contents, width, height, hints, reuse, moduleScale, backgroundColor, color);
    }
}
