package collect;

import java.util.Collection;

/** Stands for Guava's Multiset under the name the app's merged code uses: a collection that counts equal elements. */
public interface Bag extends Collection {
}
