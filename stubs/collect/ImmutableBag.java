package collect;

import java.util.Set;
import java.util.Spliterator;

/**
 * Stands for Guava's ImmutableMultiset under the name the app's merged code uses: a bag that never
 * changes. A stand-in, not a twin: Guava's class can't be extended outside its package, and the
 * merged code reads its package-private parts (these flags, the count tables of
 * {@link RegularImmutableBag} and {@link BagBuilder}).
 */
public abstract class ImmutableBag extends ImmutableCollectionView implements Bag {
    /** The spliterator characteristics of an immutable collection. */
    public static final int flags = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;

    /** Each distinct element with its count. */
    public abstract Set<BagEntry> entrySet();
}
