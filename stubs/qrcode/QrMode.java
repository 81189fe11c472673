package qrcode;

import com.google.zxing.qrcode.decoder.Mode;

/**
 * Twin of ZXing's QR code {@link Mode} (an enum, so it can't be extended): the same modes in the
 * same order, so ordinals match, each calling the library's mode for its character-count width.
 */
public enum QrMode {
    TERMINATOR(Mode.TERMINATOR),
    NUMERIC(Mode.NUMERIC),
    ALPHANUMERIC(Mode.ALPHANUMERIC),
    STRUCTURED_APPEND(Mode.STRUCTURED_APPEND),
    BYTE(Mode.BYTE),
    ECI(Mode.ECI),
    KANJI(Mode.KANJI),
    FNC1_FIRST_POSITION(Mode.FNC1_FIRST_POSITION),
    FNC1_SECOND_POSITION(Mode.FNC1_SECOND_POSITION),
    HANZI(Mode.HANZI);

    public final Mode mode;

    QrMode(Mode mode) {
        this.mode = mode;
    }

    /** Width in bits of this mode's character-count field in the given version. */
    public int characterCountBits(QrVersion version) {
        return mode.getCharacterCountBits(version.version);
    }
}
