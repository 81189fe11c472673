package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link ImageLocation}. */
public final class ac_2 extends ImageLocation {
    private ac_2(String url, TLRPC.PhotoSize photoSize, TLRPC.Photo photo, TLRPC.Document document) {
        super(url, photoSize, photo, document);
    }

    public static ImageLocation i(TLRPC.PhotoSize photoSize, TLRPC.Photo photo) {
        return ImageLocation.getForPhoto(photoSize, photo);
    }

    /** The picture of {@code document}: its largest thumbnail; null when it has none. */
    public static ac_2 b(TLRPC.Document document) {
        if (document == null) {
            return null;
        }
        TLRPC.PhotoSize size = FileLoader.getClosestPhotoSizeWithSize(document.thumbs, Integer.MAX_VALUE);
        return size == null ? null : new ac_2(null, size, null, document);
    }

    /** The image at {@code path}: a web address, or a key of a local picture; null without one. */
    public static ac_2 g(String path) {
        return path == null || path.isEmpty() ? null : new ac_2(path, null, null, null);
    }

    /** The image of the web file {@code webFile} (a map of a place); null without one. */
    public static ac_2 p(j20 webFile) {
        return webFile == null ? null : new ac_2(webFile.url, null, null, null);
    }
}
