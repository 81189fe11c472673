package org.telegram.ui.Components;

import android.graphics.Bitmap;

import java.io.File;

/** Gets a photo that was saved to a file. */
public interface PhotoSavedCallback {
    /** {@code file}: where it was saved; {@code bitmap}: the photo; {@code fromGallery}: the user picked it from the gallery. */
    void onPhotoSaved(File file, Bitmap bitmap, boolean fromGallery);
}
