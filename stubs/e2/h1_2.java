package e2;

/**
 * Stands for Media3's StreamKey (a final class) under the name the app's hubs use: {@code a} the
 * period index, {@code b} the group index, {@code c} the stream index; {@code d}, {@code e} and
 * {@code f} their bundle keys.
 */
public final class h1_2 {
    public static final String d = Integer.toString(0, Character.MAX_RADIX);
    public static final String e = Integer.toString(1, Character.MAX_RADIX);
    public static final String f = Integer.toString(2, Character.MAX_RADIX);

    public final int a;
    public final int b;
    public final int c;

    public h1_2(int periodIndex, int groupIndex, int streamIndex) {
        a = periodIndex;
        b = groupIndex;
        c = streamIndex;
    }
}
