package e2;

import java.util.List;

/**
 * Stands for Media3's TrackSelectionOverride (a final class) under the name the app's hubs use,
 * made from a track group and the indices of the tracks chosen in it (which nothing reads back);
 * {@code c} and {@code d} the bundle keys of the two.
 */
public final class p1_2 {
    public static final String c = Integer.toString(0, Character.MAX_RADIX);
    public static final String d = Integer.toString(1, Character.MAX_RADIX);

    public p1_2(o1_2 trackGroup, List<Integer> trackIndices) {
    }
}
