package camera;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telegram.messenger.FileLog;

/**
 * Drives the camera of a round video. It records what the camera shows into preview files, on its
 * own executor; what it reports goes through {@link #handler} on the main thread. A recording in
 * progress is {@link #pendingOutput}; a finished one either replaces the shown preview or is saved
 * for its listener. It also counts its camera switches and says while one runs. The view it
 * records for is {@link Callbacks#view}.
 */
public abstract class CameraController2 {
    /** Where the controller reports to: the view it records for. */
    public static class Callbacks {
        public View view;
    }

    public final CameraLog log = new CameraLog("CameraController2");
    /** The same log, under the name the camera-switch code uses. */
    public final CameraLog logger = log;
    public final Callbacks callbacks = new Callbacks();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The size of the camera's preview frames, in pixels. */
    public int previewWidth;
    public int previewHeight;
    /** How long the last recording ran, in ms; 0 when the recorder did not tell. */
    public long recordedDuration;
    /** The length given to a recording that has none, in ms. */
    public long fallbackDuration = 1000;
    public PreviewOutput pendingOutput;
    /** Whether a recording runs. */
    public boolean recording;
    /** The preview shown in place of the live camera, with its frame count, size and rotation. */
    public File previewFile;
    public int previewFrames;
    public int previewFileWidth;
    public int previewFileHeight;
    public boolean previewMirrored;
    public int previewRotation;
    /** The last preview kept by a save. */
    public File savedPreview;
    /** The last failure reported, and its code. */
    public Exception lastError;
    public int lastErrorCode;
    /** How many switches were started. */
    public int switchCount;
    /** A switch runs. */
    public boolean switching;

    /** Milliseconds since {@code startNanos} ({@link System#nanoTime}). */
    public static long elapsedMs(long startNanos) {
        return (System.nanoTime() - startNanos) / 1_000_000L;
    }

    /** Goes on with a switch once its animation started: the camera is turned. */
    public abstract void continueSwitch();

    /** The recording has been written out: nothing records any longer. */
    public void onPreviewFinished() {
        recording = false;
    }

    /**
     * Shows the recording {@code file} ({@code frames} frames of {@code width} x {@code height})
     * in place of the live camera, {@code mirrored} and turned by {@code rotation} degrees.
     */
    public void replaceWithPreview(File file, int frames, int width, int height, boolean mirrored, int rotation) {
        previewFile = file;
        previewFrames = frames;
        previewFileWidth = width;
        previewFileHeight = height;
        previewMirrored = mirrored;
        previewRotation = rotation;
    }

    /** A failure of the camera's work: kept and logged. */
    public void onError(Exception error, int code) {
        lastError = error;
        lastErrorCode = code;
        FileLog.e(error);
    }
}
