package camera;

import java.io.File;

/**
 * Hands a finished preview recording to its listener on the controller's thread; with
 * {@code keep} the controller also keeps it as its last preview.
 */
public final class PreviewSaveTask implements Runnable {
    public final CameraController2 controller;
    public final PreviewListener listener;
    public final File file;
    public final long durationMs;
    public final boolean keep;

    public PreviewSaveTask(CameraController2 controller, PreviewListener listener, File file, long durationMs, boolean keep) {
        this.controller = controller;
        this.listener = listener;
        this.file = file;
        this.durationMs = durationMs;
        this.keep = keep;
    }

    @Override
    public void run() {
        if (keep) {
            controller.savedPreview = file;
        }
        if (listener != null) {
            controller.handler.post(() -> listener.onPreviewSaved(file, durationMs));
        }
    }
}
