package org.telegram.messenger;

/** Hands out a value when asked, e.g. the current menu overlay of a screen. */
public interface ValueProvider {
    Object run();
}
