package container;

import java.util.Set;

/**
 * Stands for Firebase's ComponentContainer under the name the app's merged code uses: where a
 * component's factory gets what it depends on ({@code c8.o7_2} is its twin under another name).
 */
public interface Dependencies {
    /** The instance of the type. */
    <T> T get(Class<T> type);

    /** Every registered instance of the type. */
    <T> Set<T> setOf(Class<T> type);
}
