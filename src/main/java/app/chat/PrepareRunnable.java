package app.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;

/**
 * Readies a {@link MediaUploadTask}'s file off the UI thread, then starts its upload on it. Kind 0
 * (a forced file): a small JPEG thumbnail of the file, when it is a picture, becomes the task's
 * {@code fallbackPath} for the second pass, and the file goes up as it is. Kind 1 (a photo): the
 * picture, scaled down to at most {@link #PHOTO_SIDE} pixels a side, goes up as a JPEG; a file
 * that does not decode goes up as it is.
 */
public final class PrepareRunnable implements Runnable {
    /** The longest side of a sent photo. */
    public static final int PHOTO_SIDE = 1280;
    /** The longest side of a file's thumbnail. */
    public static final int THUMB_SIDE = 320;

    public final MediaUploadTask task;
    public final int kind;

    public PrepareRunnable(MediaUploadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        String path = task.sourcePath;
        if (kind == 0) {
            task.fallbackPath = writeScaled(task.sourcePath, THUMB_SIDE, "thumb");
        } else {
            String scaled = writeScaled(task.sourcePath, PHOTO_SIDE, "photo");
            if (scaled != null) {
                path = scaled;
            }
        }
        String uploadPath = path;
        AndroidUtilities.runOnUIThread(() -> task.startUpload(uploadPath));
    }

    /** Writes the picture at {@code source}, at most {@code side} pixels a side, as a JPEG in the cache; null when it does not decode. */
    private static String writeScaled(String source, int side, String prefix) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, side / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        Matrix rotation = orientationMatrix(source);
        if (rotation != null) {
            scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), rotation, true);
        }
        File file = new File(FileLoader.getDirectory(FileLoader.MEDIA_DIR_CACHE), prefix + "_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 87, out);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
        return file.getAbsolutePath();
    }

    /** The rotation stored in the picture's metadata at {@code source}; null when there is none. */
    private static Matrix orientationMatrix(String source) {
        int orientation;
        try {
            orientation = new ExifInterface(source).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return null;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                return null;
        }
        return matrix;
    }
}
