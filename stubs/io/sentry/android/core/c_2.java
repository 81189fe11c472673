package io.sentry.android.core;

/**
 * Stands for the frame counts of Sentry's ActivityFramesTracker (a private class there): how many
 * frames an activity drew, how many of them were slow and how many frozen. The tracker only keeps
 * them per activity and reads none back, so the counts are not stored.
 */
public final class c_2 {
    public c_2(int totalFrames, int slowFrames, int frozenFrames) {
    }
}
