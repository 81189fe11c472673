/*
 * Gets a document's local file and queues a FileTask (code 24) holding it on Utilities.e. The
 * constructor passes itself to NotificationCenter for X1, calls FileLoader's W with the gift when
 * the file is missing, and then checks; each later X1 notification checks again. The first check
 * that finds the file sets done and passes itself to NotificationCenter's n for X1, so the task is
 * queued once.
 */
package app.qrscan;

import app.callbacks.SwitchCallback;

import java.io.File;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.es;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;

import app.credentials.callbacks.FileTask;

/**
 * Waits until the document's file is on disk, starting its download if
 * needed, then hands the file to a task on a background queue.
 */
public final class DocumentReadyWaiter implements es {
    public final int accountId;
    public final TLRPC.Document document;
    public final int position;
    public final SwitchCallback listener;
    public boolean started;
    public boolean done;
    public boolean registered;

    public DocumentReadyWaiter(int accountId, TLRPC.Document document,
                        TL_stars.TL_starGiftUnique gift, int position, SwitchCallback listener) {
        this.accountId = accountId;
        this.document = document;
        this.position = position;
        this.listener = listener;
        NotificationCenter.f(accountId).b(this,
                NotificationCenter.X1);
        // If the file is already on disk, skip the download.
        FileLoader.G(accountId);
        // An existing file skips W entirely, and checkFile queues the task at once.
        if (FileLoader.J(document, null, true, true).exists()) {
            checkFile();
            return;
        }
        FileLoader.G(accountId).W(document, gift, 3, 1);
        // If the file is still missing, this returns without effect and the wait continues on X1.
        checkFile();
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        // X1 is not tied to this document, so checkFile decides by whether this document's file
        // exists.
        if (id == NotificationCenter.X1) {
            checkFile();
        }
    }

    public final void checkFile() {
        if (started || done) return;
        FileLoader.G(accountId);
        File file = FileLoader.J(document, null, true, true);
        if (!file.exists()) return;
        done = true;
        NotificationCenter.f(accountId).n(this,
                NotificationCenter.X1);
        FileLoader.G(accountId);
        File file1 = FileLoader.J(document, null, true, true);
        Utilities.e.c(new FileTask(
                24, DocumentReadyWaiter.this, file1));
    }
}
