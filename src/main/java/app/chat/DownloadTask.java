/*
 * Carries an update's download address and version so that a separate thread can start the
 * download through DorveNoUpdater.startDownload.
 */
package app.chat;

import org.dorveno.update.DorveNoUpdater;

/** The update download, run on its own thread. */
public final class DownloadTask implements Runnable {
    private final String url;
    private final String version;

    public DownloadTask(String url, String version) {
        this.url = url;
        this.version = version;
    }

    @Override
    public void run() {
        DorveNoUpdater.startDownload(url, version);
    }
}
