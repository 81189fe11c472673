package c8;

import java.util.Set;

/**
 * Stands for Firebase's ComponentContainer under the name the app's hubs use: what a component's
 * factory gets its dependencies from; {@code J} is setOf (every registered instance of a type).
 */
public interface o7_2 {
    <T> Set<T> J(Class<T> type);
}
