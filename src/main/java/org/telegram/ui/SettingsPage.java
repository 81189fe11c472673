package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A page of the settings that moves in and out with a transition. */
public class SettingsPage extends FrameLayout {
    public SettingsPage(Context context) {
        super(context);
    }

    /** Sets how far {@code target}'s transition on {@code page} has gone (0 to 1) and redraws the page. */
    public static void applyTransition(SettingsPage page, TransitionTarget target, float progress) {
        target.progress = progress;
        page.invalidate();
    }
}
