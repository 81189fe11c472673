package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.telegram.tgnet.TLRPC;

/**
 * How far each running download is, by file name, so that a view made while a file loads shows
 * its progress at once; and the placeholder a media's thumbnails offer before any file loads.
 */
public class LoadingProgressStore {
    private static final LoadingProgressStore instance = new LoadingProgressStore();

    private final ConcurrentHashMap<String, Float> fileProgress = new ConcurrentHashMap<>();

    public static LoadingProgressStore getInstance() {
        return instance;
    }

    /** The part of the file named so that is in, 0 to 1; null when it is not loading. */
    public Float getFileProgress(String fileName) {
        return fileName == null ? null : fileProgress.get(fileName);
    }

    public void setFileProgress(String fileName, float progress) {
        fileProgress.put(fileName, progress);
    }

    public void removeFileProgress(String fileName) {
        fileProgress.remove(fileName);
    }

    /**
     * The picture of the first of {@code thumbs} that carries its image in itself (a stripped or a
     * cached size), to show until a real size is loaded; null when none does or it can't be read.
     */
    public static Drawable getThumbPlaceholder(ArrayList<TLRPC.PhotoSize> thumbs) {
        if (thumbs == null) {
            return null;
        }
        for (TLRPC.PhotoSize size : thumbs) {
            if ((size instanceof TLRPC.TL_photoStrippedSize || size instanceof TLRPC.TL_photoCachedSize)
                    && size.bytes != null && size.bytes.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(size.bytes, 0, size.bytes.length);
                return bitmap == null ? null : new BitmapDrawable(ApplicationLoader.applicationContext.getResources(), bitmap);
            }
        }
        return null;
    }
}
