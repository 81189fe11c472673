package org.telegram.messenger;

/**
 * One entry of an account's SMS job record ({@link lv#H}): the job's error code ({@link #b},
 * empty when it went through), the country it was sent to ({@link #c}, a two-letter code), its
 * state ({@link #d}: 1 while it is still being sent) and its date ({@link #e}, in seconds).
 */
public class iv {
    public String b;
    public String c;
    public int d;
    public int e;
}
