package org.telegram.messenger;

/** App-wide settings. */
public class SharedConfig {
    public static final int PERFORMANCE_CLASS_LOW = 0;
    public static final int PERFORMANCE_CLASS_AVERAGE = 1;
    public static final int PERFORMANCE_CLASS_HIGH = 2;

    /** The primary push token; empty until the push service hands one over. */
    public static volatile String g = "";

    public static int getDevicePerformanceClass() {
        int cores = Runtime.getRuntime().availableProcessors();
        long memory = Runtime.getRuntime().maxMemory();
        if (cores <= 2 || memory <= 100L * 1024 * 1024) {
            return PERFORMANCE_CLASS_LOW;
        }
        return cores >= 8 ? PERFORMANCE_CLASS_HIGH : PERFORMANCE_CLASS_AVERAGE;
    }
}
