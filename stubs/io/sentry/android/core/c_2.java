package io.sentry.android.core;

/**
 * Stands for the frame counts of Sentry's ActivityFramesTracker (a private class there): how many
 * frames an activity drew, how many of them were slow and how many frozen.
 */
public final class c_2 {
    public final int a;
    public final int b;
    public final int c;

    public c_2(int totalFrames, int slowFrames, int frozenFrames) {
        this.a = totalFrames;
        this.b = slowFrames;
        this.c = frozenFrames;
    }
}
