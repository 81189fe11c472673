package org.telegram.messenger;

/** A callback that gets three values at once (a result, its document, and how it was picked...). */
public interface v10<A, B, C> {
    void j(A first, B second, C third);
}
