package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen that records video from the camera ({@link #cameraSession}) through {@link #encoder}.
 * Its torch: {@link #torchRequested} is what the user asked for, and {@link #updateTorch} sets the
 * torch of camera {@link #cameraId} (facing {@link #facing}, a CameraCharacteristics.LENS_FACING
 * value) to it, counting its tries and failures.
 */
public abstract class MediaRecorderScreen extends BaseFragment {
    public MediaEncoder encoder;
    public CameraSession cameraSession;
    public final CameraLog logger = new CameraLog("MediaRecorderScreen");
    public String cameraId;
    public int facing;
    public boolean torchRequested;
    public boolean torchAvailable;
    public int torchAttempts;
    public int torchFailures;

    /** Turns the recording to the camera {@code target}. */
    public abstract void switchCamera(CameraTarget target);

    /** Stops the camera's preview. */
    public abstract void stopPreview();

    /** Stops the camera. */
    public abstract void stopCamera();

    /** Whether camera {@link #cameraId} has a flash unit that can be the torch. */
    public boolean isTorchAvailable() {
        Context context = getParentActivity();
        if (cameraId == null || context == null) {
            return false;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Boolean flash = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            return flash != null && flash;
        } catch (CameraAccessException | IllegalArgumentException e) {
            logger.log("torch check failed: " + e);
            return false;
        }
    }

    /** Turns the torch on or off as {@link #torchRequested} says, when the camera has one. */
    public void updateTorch() {
        Context context = getParentActivity();
        if (!torchAvailable || context == null) {
            return;
        }
        torchAttempts++;
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            manager.setTorchMode(cameraId, torchRequested);
        } catch (CameraAccessException | IllegalArgumentException e) {
            torchFailures++;
            logger.log("torch failed: " + e);
        }
    }
}
