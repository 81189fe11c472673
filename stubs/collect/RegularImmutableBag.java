package collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Stands for Guava's RegularImmutableMultiset under the name the app's merged code uses: an
 * immutable bag on a count table, each element counted as often as the table says, in the
 * table's order. Guava keeps the class and its table package-private; the merged code reads them.
 */
public final class RegularImmutableBag extends ImmutableBag {
    /** The bag with no elements. */
    public static final RegularImmutableBag EMPTY = new RegularImmutableBag(emptyTable());

    public final CountTable counts;
    private final int size;

    public RegularImmutableBag(CountTable counts) {
        this.counts = counts;
        long total = 0;
        for (int i = 0; i < counts.size; i++) {
            total += counts.values[i];
        }
        this.size = (int) Math.min(total, Integer.MAX_VALUE);
    }

    private static CountTable emptyTable() {
        CountTable table = new CountTable();
        table.init(0);
        return table;
    }

    /** The distinct elements. */
    public Set elementSet() {
        return new ElementSet();
    }

    @Override
    public Set<BagEntry> entrySet() {
        LinkedHashSet<BagEntry> entries = new LinkedHashSet<>();
        for (int i = 0; i < counts.size; i++) {
            entries.add(new BagEntry(counts.keys[i], counts.values[i]));
        }
        return Collections.unmodifiableSet(entries);
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int position;
            private int left = counts.size > 0 ? counts.values[0] : 0;

            @Override
            public boolean hasNext() {
                while (left == 0 && position < counts.size - 1) {
                    position++;
                    left = counts.values[position];
                }
                return left > 0;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                left--;
                return counts.keys[position];
            }
        };
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int copyInto(Object[] elements) {
        int index = 0;
        for (Object element : this) {
            elements[index++] = element;
        }
        return index;
    }

    /** The bag's distinct elements, as a set that never changes. */
    private final class ElementSet extends ImmutableCollectionView implements Set {
        @Override
        public Iterator iterator() {
            return Collections.unmodifiableList(Arrays.asList(counts.keys).subList(0, counts.size)).iterator();
        }

        @Override
        public int size() {
            return counts.size;
        }

        @Override
        public int copyInto(Object[] elements) {
            System.arraycopy(counts.keys, 0, elements, 0, counts.size);
            return counts.size;
        }
    }
}
