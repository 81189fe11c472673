package org.telegram.messenger;

/**
 * Gets one result. Callers hand it over as {@code onResult}, {@code a} or {@code run}; all three
 * are the same call, so an implementation overrides {@code onResult} only.
 */
public interface ResultCallback2 {
    void onResult(Object result);

    /** Same as {@link #onResult}. */
    default void a(Object result) {
        onResult(result);
    }

    /** Same as {@link #onResult}. */
    default void run(Object result) {
        onResult(result);
    }
}
