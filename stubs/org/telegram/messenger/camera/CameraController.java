package org.telegram.messenger.camera;

/**
 * Stand-in for the app's camera controller (a camera is a device that this host doesn't have):
 * it keeps whether the cameras are initialised, as its UI-thread steps set it.
 */
public class CameraController {
    public boolean cameraInitied;

    /** Records on the UI thread whether the cameras are initialised. */
    public static void g(CameraController controller, boolean initied) {
        controller.cameraInitied = initied;
    }

    /** Told when a video recording ends: the path of its thumbnail (or null) and its length in ms. */
    public interface VideoTakeCallback {
        void onFinishVideoRecording(String thumbPath, long duration);
    }
}
