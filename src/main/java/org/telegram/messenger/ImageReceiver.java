package org.telegram.messenger;

import android.view.View;

/** Holds the image that a view draws, and the view it draws into. */
public class ImageReceiver {
    private final View parentView;

    public ImageReceiver(View parentView) {
        this.parentView = parentView;
    }
}
