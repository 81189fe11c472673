package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

/** The strip over a video that shows a sponsored message. */
public class VideoAdView extends TextView {
    public VideoAdView(Context context) {
        super(context);
    }
}
