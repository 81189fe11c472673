package e2;

import androidx.media3.common.MimeTypes;

/** Twin of Media3's MimeTypes: {@code n} is normalizeMimeType. */
public final class u0_2 {
    private u0_2() {
    }

    public static String n(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
