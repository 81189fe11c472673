package collect;

import java.util.Collection;

/**
 * Stands for Guava's Multiset under the name the app's merged code uses: a collection that counts
 * equal elements. It doesn't extend Guava's, as its one bag, {@link RegularImmutableBag}, can't be
 * Guava's (see {@link ImmutableBag}).
 */
public interface Bag extends Collection {
}
