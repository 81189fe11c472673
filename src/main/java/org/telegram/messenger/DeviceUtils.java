package org.telegram.messenger;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

/** What the device allows heavy drawing to do. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** True on a low-memory device or while battery saving is on: heavy animations are skipped. */
    public static boolean isRestricted() {
        Context context = ApplicationLoader.applicationContext;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return (activityManager != null && activityManager.isLowRamDevice())
                || (powerManager != null && powerManager.isPowerSaveMode());
    }
}
