package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The part of the attach sheet that moves by an offset. */
public class AttachOffsetView extends FrameLayout {
    public AttachOffsetView(Context context) {
        super(context);
    }

    public void setOffsetY(float offset) {
        setTranslationY(offset);
    }
}
