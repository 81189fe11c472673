package org.telegram.messenger;

/** A limit on how many of something an account may pick. */
public class CountLimit {
    public final int max;

    public CountLimit(int max) {
        this.max = max;
    }
}
