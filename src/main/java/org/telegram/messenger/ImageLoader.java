package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.HashMap;

/** Loads images from files, and keeps those shown in memory by key. */
public class ImageLoader {
    private static volatile ImageLoader instance;

    /** The images in memory by key ("volumeId_localId@WxH" for a photo size), with where each came from. */
    private final HashMap<String, Bitmap> memCache = new HashMap<>();
    private final HashMap<String, ImageLocation> memLocations = new HashMap<>();

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * The image kept under {@code oldKey} is kept under {@code newKey} instead, as the image of
     * {@code newLocation} (a file that moved, see app.ephemeral.PhotoUtils).
     */
    public synchronized void replaceImageInCache(String oldKey, String newKey, ImageLocation newLocation) {
        Bitmap bitmap = memCache.remove(oldKey);
        memLocations.remove(oldKey);
        if (bitmap != null) {
            memCache.put(newKey, bitmap);
            memLocations.put(newKey, newLocation);
        }
    }

    public void S(String oldKey, String newKey, ImageLocation newLocation) {
        replaceImageInCache(oldKey, newKey, newLocation);
    }

    /**
     * The image at {@code path} (or, without a path, at {@code uri}) scaled down by a power of two
     * to about {@code maxWidth} x {@code maxHeight}; {@code useMaxScale}: the larger side decides
     * the scale, else the smaller one. Null when it can't be read.
     */
    public static Bitmap loadBitmap(String path, Uri uri, int maxWidth, int maxHeight, boolean useMaxScale) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, uri, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        float scaleW = bounds.outWidth / (float) maxWidth;
        float scaleH = bounds.outHeight / (float) maxHeight;
        float scale = useMaxScale ? Math.max(scaleW, scaleH) : Math.min(scaleW, scaleH);
        int sample = 1;
        while (sample * 2 <= scale) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return decode(path, uri, options);
    }

    private static Bitmap decode(String path, Uri uri, BitmapFactory.Options options) {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        if (uri == null) {
            return null;
        }
        try (InputStream in = ApplicationLoader.applicationContext.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }
}
