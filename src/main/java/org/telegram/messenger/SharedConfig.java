package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** App-wide settings. */
public class SharedConfig {
    public static final int PERFORMANCE_CLASS_LOW = 0;
    public static final int PERFORMANCE_CLASS_AVERAGE = 1;
    public static final int PERFORMANCE_CLASS_HIGH = 2;

    /** The primary push token; empty until the push service hands one over. */
    public static volatile String g = "";
    /** The server's pending app update offer, which the in-app updater reads; null while none is known. */
    public static volatile TLRPC.TL_help_appUpdate j1;
    /** The corner radius of message bubbles, in dp. */
    public static int Y0 = 10;
    /** The text size of messages in dp ({@link PageConstants#fontSize}), as the page editor's rows read it. */
    public static int W0 = PageConstants.fontSize;

    /**
     * Whether the dotted version {@code version} is at least {@code other}: "1.10" is past "1.9",
     * and missing parts count as 0, so "1.0" equals "1". A part that is not a number throws
     * NumberFormatException.
     */
    public static boolean isVersionAtLeast(String version, String other) {
        String[] a = version.trim().split("\\.");
        String[] b = other.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? Long.parseLong(a[i]) : 0;
            long y = i < b.length ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return true;
    }

    public static boolean V(String version, String other) {
        return isVersionAtLeast(version, other);
    }

    public static int getDevicePerformanceClass() {
        int cores = Runtime.getRuntime().availableProcessors();
        long memory = Runtime.getRuntime().maxMemory();
        if (cores <= 2 || memory <= 100L * 1024 * 1024) {
            return PERFORMANCE_CLASS_LOW;
        }
        return cores >= 8 ? PERFORMANCE_CLASS_HIGH : PERFORMANCE_CLASS_AVERAGE;
    }
}
