package org.telegram.messenger;

import android.graphics.drawable.Drawable;

/** Told what an {@link ImageReceiver} shows as its image is set. */
public interface ImageDelegate {
    /**
     * {@code set}: an image is shown; {@code fromThumb}: it is only the thumb; {@code fromCache}:
     * it came from memory.
     */
    void onImageSet(ImageReceiver imageReceiver, boolean set, boolean fromThumb, boolean fromCache);

    /** The receiver's animation is ready to play. */
    void onAnimationReady(ImageReceiver imageReceiver);

    /** The drawable of kind {@code type} that the receiver now holds. */
    void onDrawableSet(int type, Drawable drawable);
}
