package f3;

/**
 * Stands for Media3's ChunkIndex (a final class) under the name the app's hubs use: {@code b} the
 * chunk sizes, {@code c} their offsets, {@code d} their durations and {@code e} their start times
 * (microseconds); {@code a} the number of chunks.
 */
public final class j_2 {
    public final int a;
    public final int[] b;
    public final long[] c;
    public final long[] d;
    public final long[] e;

    public j_2(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        a = sizes.length;
        b = sizes;
        c = offsets;
        d = durationsUs;
        e = timesUs;
    }
}
