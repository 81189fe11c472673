package app.credentials.callbacks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import app.qrscan.DocumentReadyWaiter;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

/**
 * Work on a downloaded file, by kind: 24 (on a background queue) reads a document's animation (a
 * gzipped one when its name ends in .tgs) and hands its text to the waiter's listener on the UI
 * thread.
 */
public final class FileTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final File file;

    public FileTask(int kind, Object owner, File file) {
        this.kind = kind;
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        if (kind != 24) {
            return;
        }
        DocumentReadyWaiter waiter = (DocumentReadyWaiter) owner;
        String text;
        try (InputStream raw = new FileInputStream(file);
             InputStream in = file.getName().endsWith(".tgs") ? new GZIPInputStream(raw) : raw) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            FileLog.e(e);
            return;
        }
        if (waiter.listener != null) {
            AndroidUtilities.runOnUIThread(() -> waiter.listener.a(text));
        }
    }
}
