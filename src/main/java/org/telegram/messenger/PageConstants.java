package org.telegram.messenger;

/** The device figures handed to the native library. */
public class PageConstants {
    public static int getPerformanceClass() {
        return SharedConfig.getDevicePerformanceClass();
    }
}
