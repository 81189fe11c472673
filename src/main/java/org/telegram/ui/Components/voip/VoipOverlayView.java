package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.View;

/** The overlay over a call's video that fades in and out. */
public class VoipOverlayView extends View {
    public VoipOverlayView(Context context) {
        super(context);
    }
}
