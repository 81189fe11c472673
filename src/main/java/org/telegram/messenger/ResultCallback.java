package org.telegram.messenger;

/** Gets a result together with a second value that qualifies it (for example whether it is valid). */
public interface ResultCallback<A, B> {
    void onResult(A result, B extra);
}
