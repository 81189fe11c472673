package org.telegram.ui;

import java.util.ArrayList;

/** Told what the photo picker gives. */
public interface PhotoPickerDelegate {
    /** The user asks for the system's gallery. */
    void onPickImage();

    /** {@code photos}: the picked photos ({@link org.telegram.messenger.PickedPhoto}s). */
    void didSelectPhotos(ArrayList photos);
}
