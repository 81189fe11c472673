package org.telegram.ui.Components.voip;

import android.content.Context;
import android.view.View;

/** The view that holds a call's video and its overlay. */
public class VoipContainerView extends View {
    public VoipContainerView(Context context) {
        super(context);
    }
}
