package e2;

import java.util.List;

/**
 * Stands for Media3's TrackSelectionOverride (a final class) under the name the app's hubs use:
 * {@code a} the track group, {@code b} the indices of the tracks chosen in it; {@code c} and
 * {@code d} the bundle keys of the two.
 */
public final class p1_2 {
    public static final String c = Integer.toString(0, Character.MAX_RADIX);
    public static final String d = Integer.toString(1, Character.MAX_RADIX);

    public final o1_2 a;
    public final List<Integer> b;

    public p1_2(o1_2 trackGroup, List<Integer> trackIndices) {
        a = trackGroup;
        b = trackIndices;
    }
}
