package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A call's controls; they take touches only while {@link #fadeView} is fully shown. */
public class VoipControlsView extends FrameLayout {
    /** The part that fades the controls in and out. */
    public final View fadeView;

    public VoipControlsView(Context context) {
        super(context);
        fadeView = new View(context);
        addView(fadeView);
    }
}
