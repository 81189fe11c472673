package org.telegram.messenger;

/** Gets one result. */
public interface ResultCallback2 {
    void onResult(Object result);
}
