package org.telegram.messenger;

/** A callback that is handed one value. */
public interface z10<T> {
    void a(T value);
}
