package vision;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.v2_2;

import org.telegram.ui.ShadowDrawer;

/**
 * Stand-in for Play Services vision's BarcodeDetector (not served). Its native detector is never
 * operational here, so it finds nothing; callers check {@code handle.isOperational()} first.
 */
public class QrCodeDetector {
    public final v2_2 handle;

    public QrCodeDetector(v2_2 handle) {
        this.handle = handle;
    }

    /** The codes found in the frame, by index. */
    public SparseArray<DetectedCode> detect(ShadowDrawer frame) {
        return new SparseArray<>();
    }

    public void release() {
    }
}
