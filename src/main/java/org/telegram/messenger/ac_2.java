package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/** Obfuscated name of {@link ImageLocation}. */
public final class ac_2 {
    private ac_2() {
    }

    public static ImageLocation i(TLRPC.PhotoSize photoSize, TLRPC.Photo photo) {
        return ImageLocation.getForPhoto(photoSize, photo);
    }
}
