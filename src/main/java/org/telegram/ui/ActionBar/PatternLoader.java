package org.telegram.ui.ActionBar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/** Applies wallpaper patterns to their targets, waiting for the files that are not there yet. */
public class PatternLoader {
    /** Patterns whose files are being downloaded, by file name; null until the first one. */
    public HashMap<String, PendingPattern> pendingPatterns;
    /** The targets that have their pattern. */
    public final ArrayList<PatternTarget> appliedTargets = new ArrayList<>();

    /**
     * Gives {@code target} its own copy of the pattern and returns the pattern's bitmap:
     * {@code bitmap} when the pattern was read already, otherwise read from {@code file}, which
     * is gzipped when {@code tgv}. Null when the file can't be read.
     */
    public static Bitmap applyPattern(Bitmap bitmap, boolean tgv, File file, PatternTarget target) {
        if (bitmap == null) {
            try (InputStream in = tgv ? new GZIPInputStream(new FileInputStream(file)) : new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                return null;
            }
            if (bitmap == null) {
                return null;
            }
        }
        target.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        return bitmap;
    }
}
