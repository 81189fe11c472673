package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.telegram.tgnet.TLRPC;

/**
 * Where an image is read from: the address of a file on the web, or a size of a photo or of a
 * document's thumbnails, whose file {@link FileLoader} downloads from the server.
 */
public class ImageLocation {
    private static final int TIMEOUT_MS = 10000;

    public final String url;
    /** The size whose file this is, and the photo or document it is a size of; null for a web file. */
    public final TLRPC.PhotoSize photoSize;
    public final TLRPC.Photo photo;
    public final TLRPC.Document document;

    protected ImageLocation(String url, TLRPC.PhotoSize photoSize, TLRPC.Photo photo, TLRPC.Document document) {
        this.url = url;
        this.photoSize = photoSize;
        this.photo = photo;
        this.document = document;
    }

    /** The location of the web file at {@code url} (or of the local file at the path {@code url}), or null without one. */
    public static ImageLocation forWebFile(String url) {
        return url == null || url.isEmpty() ? null : new ImageLocation(url, null, null, null);
    }

    /** The location of {@code size} of {@code photo}, or null without either. */
    public static ImageLocation getForPhoto(TLRPC.PhotoSize size, TLRPC.Photo photo) {
        return size == null || photo == null ? null : new ImageLocation(null, size, photo, null);
    }

    /** The location of the thumbnail {@code size} of {@code document}, or null without either. */
    public static ImageLocation getForDocument(TLRPC.PhotoSize size, TLRPC.Document document) {
        return size == null || document == null ? null : new ImageLocation(null, size, null, document);
    }

    /** The name of the location's file, as {@link FileLoader} keeps it: null for a web file, "" for a size without a file. */
    public String getFileName() {
        return photoSize == null ? null : FileLoader.getAttachFileName(photoSize);
    }

    /**
     * Reads and decodes the image, scaled down by powers of two while it is more than twice
     * {@code maxSize} pixels on its longer side (0: full size). Blocks; null when it can't be read.
     */
    public Bitmap load(int maxSize) {
        byte[] data;
        URLConnection connection;
        try {
            connection = (url.startsWith("/") ? new java.io.File(url).toURI().toURL() : new URL(url)).openConnection();
        } catch (IOException e) {
            FileLog.e(e);
            return null;
        }
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            FileLog.e(e);
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = 1;
        int longer = Math.max(options.outWidth, options.outHeight);
        while (maxSize > 0 && longer / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
