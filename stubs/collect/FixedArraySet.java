package collect;

import com.google.common.collect.ImmutableSet;

/** Stands for Guava's RegularImmutableSet; {@link #EMPTY} is the empty set. */
public final class FixedArraySet extends FixedSet {
    public static final FixedArraySet EMPTY = new FixedArraySet(ImmutableSet.of());

    FixedArraySet(ImmutableSet<Object> items) {
        super(items);
    }
}
