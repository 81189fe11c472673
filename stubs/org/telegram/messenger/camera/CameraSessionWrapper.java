package org.telegram.messenger.camera;

/**
 * Stand-in for the app's camera session, a device that this host doesn't have: it keeps the flash
 * mode that the app sets ("off", "torch"...).
 */
public class CameraSessionWrapper {
    private volatile String flashMode = "off";

    public void setCurrentFlashMode(String mode) {
        flashMode = mode;
    }

    public String getCurrentFlashMode() {
        return flashMode;
    }
}
