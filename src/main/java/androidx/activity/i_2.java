package androidx.activity;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.TextureView;

import app.qrscan.QrScanOverlay;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.camera.CameraView;

import results.ResultHolder;

/** A runnable of the app, by kind; 11 is the scan overlay's scan loop, run on its scan thread. */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            scan((QrScanOverlay) target);
        }
    }

    /**
     * Reads the camera's current frame and looks for a code that the overlay accepts. A find shows
     * its corners, goes to the overlay's callback once and closes the overlay; otherwise the
     * corners are cleared and the next frame is read 200 ms later.
     */
    private void scan(QrScanOverlay overlay) {
        if (overlay.dismissed || overlay.closing || !overlay.interactive) {
            return;
        }
        CameraView camera = overlay.camera;
        TextureView texture = camera != null ? camera.getTextureView() : null;
        ResultHolder result = null;
        if (texture != null && texture.isAvailable() && texture.getWidth() > 0 && texture.getHeight() > 0) {
            Bitmap frame = overlay.frameBitmap;
            if (frame == null || frame.getWidth() != texture.getWidth() || frame.getHeight() != texture.getHeight()) {
                frame = overlay.frameBitmap = Bitmap.createBitmap(texture.getWidth(), texture.getHeight(), Bitmap.Config.ARGB_8888);
            }
            if (texture.getBitmap(frame) != null) {
                result = QrScanOverlay.decodeQrCode(frame, overlay.barcodeDetector, overlay.barcodeReader, overlay.acceptCallback);
            }
        }
        final ResultHolder found = result;
        AndroidUtilities.runOnUIThread(() -> {
            overlay.corners = found != null ? (PointF[]) found.extra : null;
            overlay.invalidate();
            if (found != null && !overlay.pending && !overlay.dismissed && !overlay.closing) {
                overlay.pending = true;
                overlay.callback.showToast((String) found.value);
                overlay.startClose();
            }
        });
        if (found == null) {
            overlay.scanHandler.postDelayed(this, 200);
        }
    }
}
