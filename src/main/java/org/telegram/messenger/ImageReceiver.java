package org.telegram.messenger;

import android.view.View;

/** Holds the image that a view draws, and the view it draws into. */
public class ImageReceiver {
    private final View parentView;

    public ImageReceiver(View parentView) {
        this.parentView = parentView;
    }

    /** Lets go of the image: the parent view is drawn again without it. */
    public void clear() {
        parentView.invalidate();
    }
}
