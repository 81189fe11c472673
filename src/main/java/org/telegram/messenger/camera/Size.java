package org.telegram.messenger.camera;

/** A camera picture or preview size in pixels. */
public final class Size {
    public final int mWidth;
    public final int mHeight;

    public Size(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }
}
