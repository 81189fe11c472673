package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ProgressBar;

/** A spinner shown while something loads; hide takes it off screen. */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
