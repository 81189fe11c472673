package ic;

import com.google.zxing.qrcode.decoder.Mode;

/** Twin of ZXing's Mode (an enum; the same constants in the same order): {@code a} is getCharacterCountBits. */
public enum d {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION, FNC1_SECOND_POSITION, HANZI;

    public int a(e_2 version) {
        return Mode.valueOf(name()).getCharacterCountBits(version.v);
    }
}
