package app.qrscan;

import com.google.android.gms.internal.vision.v2_2;
import com.google.android.gms.internal.vision.y1_2;

import decoder.ContextHolder;

import layout.LayoutHelper;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.camera.CameraView;

import vision.QrCodeDetector;

/**
 * The scan overlay's steps, by kind: 0 when the close animation ends, 1 on the scan thread after a
 * dismiss, 2 on the scan thread at start, 3 when the open animation ends.
 */
public final class OverlayTask implements Runnable {
    public final QrScanOverlay overlay;
    public final int kind;

    public OverlayTask(QrScanOverlay overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public void run() {
        final QrScanOverlay overlay = this.overlay;
        switch (kind) {
            case 0:
                overlay.callback.onOverlayClosed(overlay);
                overlay.dismiss();
                break;
            case 1:
                // The decoders are released on the thread that used them, which then ends.
                if (overlay.barcodeDetector != null) {
                    overlay.barcodeDetector.release();
                    overlay.barcodeDetector = null;
                }
                overlay.barcodeReader = null;
                overlay.scanThread.quitSafely();
                break;
            case 2:
                // The vision detector is tried first; the QR reader is always there for when it is
                // not operational.
                try {
                    y1_2 options = new y1_2();
                    options.a = 256;
                    overlay.barcodeDetector = new QrCodeDetector(new v2_2(ApplicationLoader.applicationContext, options));
                } catch (Throwable e) {
                    FileLog.error(e);
                }
                overlay.barcodeReader = new ContextHolder(25);
                break;
            case 3: {
                if (overlay.dismissed || overlay.closing || overlay.camera != null) {
                    return;
                }
                // The camera goes under the scanner's drawing; scanning starts once it is open.
                CameraView camera = new CameraView(overlay.getContext(), false);
                camera.setDelegate(() -> {
                    if (overlay.camera == camera && !overlay.closing) {
                        overlay.interactive = true;
                        overlay.scanHandler.post(overlay.scanTask);
                    }
                });
                overlay.camera = camera;
                overlay.addView(camera, 0, LayoutHelper.createFrame(-1f, -1));
                break;
            }
        }
    }
}
