package app.animation;

import java.io.File;

import org.dorveno.update.DorveNoUpdater;

/** Reports the end of an update download on the main thread. */
public final class DownloadFinishedRunnable implements Runnable {
    private final String version;
    private final File file;
    private final boolean wasCancelled;

    /** {@code file} is the verified APK, or null when the download was cancelled or failed. */
    public DownloadFinishedRunnable(String version, File file, boolean wasCancelled) {
        this.version = version;
        this.file = file;
        this.wasCancelled = wasCancelled;
    }

    @Override
    public void run() {
        DorveNoUpdater.finishDownload(version, file, wasCancelled);
    }
}
