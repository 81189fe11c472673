package org.telegram.ui;

import android.view.View;

/** The photo viewer's side of cropping: told of crop changes. */
public class PhotoViewerCropDelegate {
    /** The photo viewer in crop mode. */
    public static class PhotoViewer {
        /** The viewer's edit mode: 1 is cropping. */
        public int editMode;
        /** The crop was changed since it was last applied. */
        public boolean cropChanged;
        public int appliedCrops;
        public View containerView;

        /** Takes the crop area as the photo's crop. */
        public void applyCropState() {
            appliedCrops++;
            cropChanged = false;
        }
    }

    public final PhotoViewer photoViewer;
    /** The crop went back to the whole photo. */
    public boolean reset;

    public PhotoViewerCropDelegate(PhotoViewer photoViewer) {
        this.photoViewer = photoViewer;
    }

    /** The crop changed; {@code reset}: it went back to the whole photo. */
    public void onCropChange(boolean reset) {
        this.reset = reset;
        photoViewer.cropChanged = !reset;
    }
}
