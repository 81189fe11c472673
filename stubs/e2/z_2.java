package e2;

import androidx.media3.common.Label;

/**
 * Twin of Media3's Label under the name the app's hubs use: {@code a} the language, {@code b} the
 * text; {@code c} and {@code d} the bundle keys of the two.
 */
public class z_2 extends Label {
    public static final String c = Integer.toString(0, Character.MAX_RADIX);
    public static final String d = Integer.toString(1, Character.MAX_RADIX);

    public final String a;
    public final String b;

    public z_2(String language, String value) {
        super(language, value);
        a = language;
        b = value;
    }
}
