package media;

import androidx.media3.common.MimeTypes;

/** Twin of Media3's MimeTypes (a final class) for the call the TS section reader makes. */
public final class MimeNames {
    private MimeNames() {
    }

    /** The standard spelling of a MIME type (an alias such as audio/x-flac becomes audio/flac). */
    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
