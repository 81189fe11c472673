package e2;

import android.net.Uri;

/**
 * Stands for Media3's MediaItem.SubtitleConfiguration (its constructors are not public) under the
 * name the app's hubs use: {@code a} the uri, {@code b} the MIME type, {@code c} the language,
 * {@code d} the selection flags, {@code e} the role flags, {@code f} the label, {@code g} the id;
 * {@code h} to {@code n} their bundle keys, in that order.
 */
public final class m0 {
    public static final String h = Integer.toString(0, Character.MAX_RADIX);
    public static final String i = Integer.toString(1, Character.MAX_RADIX);
    public static final String j = Integer.toString(2, Character.MAX_RADIX);
    public static final String k = Integer.toString(3, Character.MAX_RADIX);
    public static final String l = Integer.toString(4, Character.MAX_RADIX);
    public static final String m = Integer.toString(5, Character.MAX_RADIX);
    public static final String n = Integer.toString(6, Character.MAX_RADIX);

    public final Uri a;
    public final String b;
    public final String c;
    public final int d;
    public final int e;
    public final String f;
    public final String g;

    public m0(l0_2 builder) {
        a = builder.c;
        b = builder.d;
        c = builder.e;
        d = builder.a;
        e = builder.b;
        f = builder.f;
        g = builder.g;
    }
}
