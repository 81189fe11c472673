package collect;

import com.google.common.base.Preconditions;

/**
 * Stands for Guava's ImmutableMultiset.Builder under the name the app's merged code uses: counts
 * elements into {@code counts}. Once a bag was built on the table ({@code built}), the next
 * addition works on a copy, so the bag never changes. Guava's builder keeps its table
 * package-private; the merged code sets and reads it.
 */
public final class BagBuilder {
    public CountTable counts;
    public boolean built;

    /** Adds one occurrence of the element. */
    public BagBuilder add(Object element) {
        return addCount(1, element);
    }

    /** Adds that many occurrences of the element. */
    public BagBuilder addCount(int count, Object element) {
        Preconditions.checkNotNull(element);
        Preconditions.checkArgument(count >= 0, "occurrences cannot be negative: %s", count);
        if (count == 0) {
            return this;
        }
        if (built) {
            CountTable copy = new CountTable();
            copy.init(counts.size);
            for (int i = 0; i < counts.size; i++) {
                copy.put(counts.keys[i], counts.values[i]);
            }
            counts = copy;
            built = false;
        }
        counts.put(element, counts.get(element) + count);
        return this;
    }
}
