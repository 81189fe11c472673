package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** What an {@link ImageReceiver} shows: the image read, or else the drawable standing for it. */
public final class BitmapHolder {
    public final Bitmap bitmap;
    public final Drawable drawable;

    public BitmapHolder(Bitmap bitmap, Drawable drawable) {
        this.bitmap = bitmap;
        this.drawable = drawable;
    }
}
