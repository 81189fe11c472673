package j9;

import java.util.Collection;

/** Stands for Guava's ImmutableCollection under the name the app's hubs use: a collection that can't change. */
public interface d0_2<E> extends Collection<E> {
}
