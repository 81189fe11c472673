package org.telegram.messenger;

/** {@link FeatureFlags} under the name some views ask it by. */
public final class Devices {
    private Devices() {
    }

    public static boolean isEnabled(int flag) {
        return FeatureFlags.isEnabled(flag);
    }
}
