package org.telegram.messenger;

/** Work that gives back a result. */
public interface r10 {
    Object run();
}
