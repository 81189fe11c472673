package ic;

import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.List;

/**
 * Stands for the segment readers of ZXing's QR DecodedBitStreamParser (private there): {@code a}
 * the alphanumeric alphabet and reader, {@code b} bytes, {@code c} Hanzi (GB2312), {@code d} Kanji
 * (Shift_JIS), {@code e} digits. Each appends the text of {@code count} characters read from
 * {@code bits} to {@code result}; too few bits or a value out of range is a format error.
 */
public final class a_2 {
    public static final char[] a = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    private a_2() {
    }

    private static char toAlphaNumericChar(int value) throws dc.c_2 {
        if (value >= a.length) {
            throw dc.c_2.a();
        }
        return a[value];
    }

    /** Two characters per 11 bits, a last odd one in 6; under FNC1, "%%" reads as "%" and a lone "%" as GS. */
    public static void a(ec.c_2 bits, StringBuilder result, int count, boolean fc1InEffect) throws dc.c_2 {
        int start = result.length();
        while (count > 1) {
            if (bits.a() < 11) {
                throw dc.c_2.a();
            }
            int nextTwoChars = bits.c(11);
            result.append(toAlphaNumericChar(nextTwoChars / 45));
            result.append(toAlphaNumericChar(nextTwoChars % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.a() < 6) {
                throw dc.c_2.a();
            }
            result.append(toAlphaNumericChar(bits.c(6)));
        }
        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    /** {@code count} bytes in the ECI's character set, else the guessed one; the bytes also go to {@code byteSegments}. */
    public static void b(ec.c_2 bits, StringBuilder result, int count, ec.d currentEci, List<byte[]> byteSegments)
            throws dc.c_2 {
        if (8 * count > bits.a()) {
            throw dc.c_2.a();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) bits.c(8);
        }
        Charset charset = currentEci == null ? StringUtils.guessCharset(bytes, null) : currentEci.getCharset();
        result.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    /** GB2312 characters, 13 bits each. */
    public static void c(ec.c_2 bits, StringBuilder result, int count) throws dc.c_2 {
        twoByteChars(bits, result, count, 0x060, 0x00A00, 0x0A1A1, 0x0A6A1, StringUtils.GB2312_CHARSET);
    }

    /** Shift_JIS characters, 13 bits each. */
    public static void d(ec.c_2 bits, StringBuilder result, int count) throws dc.c_2 {
        twoByteChars(bits, result, count, 0x0C0, 0x01F00, 0x08140, 0x0C140, StringUtils.SHIFT_JIS_CHARSET);
    }

    /**
     * Characters of a two-byte set, 13 bits each: the bits give a row ({@code / rowSize}) and a
     * column ({@code % rowSize}), moved into the set's range by {@code lowBase} below {@code split}
     * and by {@code highBase} from it on.
     */
    private static void twoByteChars(ec.c_2 bits, StringBuilder result, int count, int rowSize, int split, int lowBase,
            int highBase, Charset charset) throws dc.c_2 {
        if (count * 13 > bits.a()) {
            throw dc.c_2.a();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.c(13);
            int assembled = ((twoBytes / rowSize) << 8) | (twoBytes % rowSize);
            assembled += assembled < split ? lowBase : highBase;
            buffer[offset] = (byte) ((assembled >> 8) & 0xFF);
            buffer[offset + 1] = (byte) (assembled & 0xFF);
            offset += 2;
            count--;
        }
        result.append(new String(buffer, charset));
    }

    /** Three digits per 10 bits, a last two in 7 or one in 4. */
    public static void e(ec.c_2 bits, StringBuilder result, int count) throws dc.c_2 {
        while (count >= 3) {
            if (bits.a() < 10) {
                throw dc.c_2.a();
            }
            int threeDigits = bits.c(10);
            if (threeDigits >= 1000) {
                throw dc.c_2.a();
            }
            result.append(toAlphaNumericChar(threeDigits / 100));
            result.append(toAlphaNumericChar((threeDigits / 10) % 10));
            result.append(toAlphaNumericChar(threeDigits % 10));
            count -= 3;
        }
        if (count == 2) {
            if (bits.a() < 7) {
                throw dc.c_2.a();
            }
            int twoDigits = bits.c(7);
            if (twoDigits >= 100) {
                throw dc.c_2.a();
            }
            result.append(toAlphaNumericChar(twoDigits / 10));
            result.append(toAlphaNumericChar(twoDigits % 10));
        } else if (count == 1) {
            if (bits.a() < 4) {
                throw dc.c_2.a();
            }
            int digit = bits.c(4);
            if (digit >= 10) {
                throw dc.c_2.a();
            }
            result.append(toAlphaNumericChar(digit));
        }
    }
}
