package org.telegram.messenger;

/** The device figures handed to the native library. */
public class PageConstants {
    public static int getPerformanceClass() {
        return SharedConfig.getDevicePerformanceClass();
    }

    /** The drawing quality the device can afford: its performance class, 0 for low. */
    public static int getQuality() {
        return getPerformanceClass();
    }
}
