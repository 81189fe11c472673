package e2;

/**
 * Stands for Media3's Tracks.Group (a final class) under the name the app's hubs use: {@code b}
 * the track group, {@code c} whether it may switch adaptively, {@code d} each track's support,
 * {@code e} whether each track is selected; {@code f} to {@code i} the bundle keys of the group,
 * the support, the selection and the adaptive flag.
 */
public final class t1_2 {
    public static final String f = Integer.toString(0, Character.MAX_RADIX);
    public static final String g = Integer.toString(1, Character.MAX_RADIX);
    public static final String h = Integer.toString(3, Character.MAX_RADIX);
    public static final String i = Integer.toString(4, Character.MAX_RADIX);

    public final o1_2 b;
    public final boolean c;
    public final int[] d;
    public final boolean[] e;

    public t1_2(o1_2 trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        b = trackGroup;
        c = adaptiveSupported;
        d = trackSupport;
        e = trackSelected;
    }
}
