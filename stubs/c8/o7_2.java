package c8;

import container.Dependencies;

import java.util.Set;

/**
 * Twin of Firebase's ComponentContainer ({@code container.Dependencies}) under the name the app's
 * hubs use: {@code J} is setOf (every registered instance of a type).
 */
public interface o7_2 extends Dependencies {
    default <T> Set<T> J(Class<T> type) {
        return setOf(type);
    }
}
