package org.telegram.messenger;

/** A callback that answers. */
public interface ReturnCallback {
    Object run(Object arg);
}
