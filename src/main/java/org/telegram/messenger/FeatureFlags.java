package org.telegram.messenger;

/**
 * The app's costly visual effects (256: live blur), as a bit mask kept in the app's settings
 * under "featureFlags". By default all are on, except on a low-end device.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isEnabled(int flag) {
        int defaults = SharedConfig.getDevicePerformanceClass() == SharedConfig.PERFORMANCE_CLASS_LOW ? 0 : ~0;
        return (MessagesController.getGlobalMainSettings().getInt("featureFlags", defaults) & flag) != 0;
    }
}
