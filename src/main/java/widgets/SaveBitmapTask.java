/*
 * Compresses the held bitmap into the held file when run; an IOException from opening, writing or
 * closing the file is logged and ends the run.
 */
package widgets;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.telegram.messenger.FileLog;

/** Writes a bitmap to a file as PNG, off the UI thread. */
public final class SaveBitmapTask implements Runnable {
    private final File file;
    private final Bitmap bitmap;

    public SaveBitmapTask(File file, Bitmap bitmap) {
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            FileLog.e(e);
        }
    }
}
