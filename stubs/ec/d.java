/*
 * Builds one wrapper per ZXing character set at class load, keyed by each ECI value naming it.
 */
package ec;

import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import java.nio.charset.Charset;
import java.util.HashMap;

/** Twin of ZXing's CharacterSetECI (an enum): {@code c} maps each ECI value (0 to 899) that names a character set to it. */
public final class d {
    public static final HashMap<Integer, d> c = new HashMap<>();

    static {
        HashMap<CharacterSetECI, d> twins = new HashMap<>();
        for (int value = 0; value < 900; value++) {
            CharacterSetECI eci;
            try {
                eci = CharacterSetECI.getCharacterSetECIByValue(value);
            } catch (FormatException e) {
                eci = null;
            }
            if (eci != null) {
                d twin = twins.get(eci);
                if (twin == null) {
                    twins.put(eci, twin = new d(eci));
                }
                c.put(value, twin);
            }
        }
    }

    public final CharacterSetECI eci;

    private d(CharacterSetECI eci) {
        this.eci = eci;
    }

    public Charset getCharset() {
        return eci.getCharset();
    }
}
