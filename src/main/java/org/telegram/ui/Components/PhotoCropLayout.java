package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The crop area over a photo being edited, and who is told of its changes. */
public class PhotoCropLayout extends FrameLayout {
    /** The crop frame. */
    public static class CropView {
        public boolean aspectLocked;

        /** Keeps the frame's aspect ratio while it is resized. */
        public void setAspectLock(boolean locked) {
            aspectLocked = locked;
        }
    }

    public final CropView cropView = new CropView();
    /** Told of crop changes: a {@link org.telegram.ui.PhotoViewerCropDelegate}, or null. */
    public Object delegate;

    public PhotoCropLayout(Context context) {
        super(context);
    }
}
