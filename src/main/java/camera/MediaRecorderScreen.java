package camera;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen that records video from the camera ({@link #cameraSession}) through {@link #encoder}. */
public abstract class MediaRecorderScreen extends BaseFragment {
    public MediaEncoder encoder;
    public CameraSession cameraSession;

    /** Turns the recording to the camera {@code target}. */
    public abstract void switchCamera(CameraTarget target);

    /** Stops the camera's preview. */
    public abstract void stopPreview();

    /** Stops the camera. */
    public abstract void stopCamera();
}
