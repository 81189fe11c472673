package collect;

import app.model.AbstractImmutableCollection;

/** Twin of Guava's ImmutableCollection (its home is app.model.AbstractImmutableCollection) under the name the app's merged code uses. */
public abstract class ImmutableCollectionView extends AbstractImmutableCollection {
}
