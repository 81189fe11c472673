package org.telegram.ui;

import android.graphics.Bitmap;

import imaging.FrameMetadata;

/** One holder for several drawing parts, by kind; 27 is a still frame for the code detector. */
public final class ShadowDrawer {
    public final int kind;
    public Bitmap bitmap;
    public Object metadata;

    public ShadowDrawer(int kind) {
        this.kind = kind;
        if (kind == 27) {
            metadata = new FrameMetadata();
        }
    }
}
