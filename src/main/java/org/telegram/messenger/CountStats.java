package org.telegram.messenger;

/**
 * Counts of a chat's media: the type flags of its entries (4 and 8 pick counts), the counts by
 * index and whether one extra item is there.
 */
public class CountStats {
    public int[] types = new int[0];
    public long[] counts = new long[3];
    public boolean extra;
}
