package org.telegram.ui;

import android.content.Context;
import android.widget.ImageView;

/** Shows a frozen camera frame over the preview while the camera switches. */
public class FrameSnapshotView extends ImageView {
    public FrameSnapshotView(Context context) {
        super(context);
    }
}
