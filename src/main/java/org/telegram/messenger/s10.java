package org.telegram.messenger;

/** A callback that gets two results at once (a result and its error, a list and its builder...). */
public interface s10<A, B> {
    void a(A first, B second);
}
