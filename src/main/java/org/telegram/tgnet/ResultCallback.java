package org.telegram.tgnet;

/** Gets a result once it is ready; null when there is none. */
public interface ResultCallback<T> {
    void onComplete(T result);
}
