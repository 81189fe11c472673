package qr;

import app.shared.ObjectHolder;

import core.EncodeSettings;

import qrcode.QrMode;

/**
 * Stands for a node of ZXing's minimal encoder result list (package-private there): one segment
 * of the code, charCount characters from fromIndex in one mode and charset. The list is an
 * ObjectHolder of type 12, whose third slot holds the text and its charsets.
 */
public final class QrSegment {
    private final ObjectHolder list;
    public final QrMode mode;
    public final int fromIndex;
    public final int charsetIndex;
    public final int charCount;

    public QrSegment(ObjectHolder list, QrMode mode, int fromIndex, int charsetIndex, int charCount) {
        this.list = list;
        this.mode = mode;
        this.fromIndex = fromIndex;
        this.charsetIndex = charsetIndex;
        this.charCount = charCount;
    }

    /** Bytes that the segment's characters take in its charset (what byte mode counts). */
    public int byteLength() {
        EncodeSettings settings = (EncodeSettings) list.third;
        return settings.charsets.encode(settings.text.substring(fromIndex, fromIndex + charCount), charsetIndex).length;
    }

    /** The mode and, in brackets, the charset of an ECI or the segment's text with unprintable characters as dots. */
    @Override
    public String toString() {
        EncodeSettings settings = (EncodeSettings) list.third;
        StringBuilder result = new StringBuilder();
        result.append(mode).append('(');
        if (mode == QrMode.ECI) {
            result.append(settings.charsets.getCharset(charsetIndex).displayName());
        } else {
            String text = settings.text.substring(fromIndex, fromIndex + charCount);
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                result.append(c < 32 || c > 126 ? '.' : c);
            }
        }
        return result.append(')').toString();
    }
}
