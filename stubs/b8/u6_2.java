package b8;

import com.google.common.primitives.Longs;

/** Twin of Guava's Longs: {@code a} is concat. */
public final class u6_2 {
    private u6_2() {
    }

    public static long[] a(long[]... arrays) {
        return Longs.concat(arrays);
    }
}
