package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A panel over a chat's messages that can be folded away. */
public class cz extends FrameLayout {

    public cz(Context context) {
        super(context);
    }

    /** Folds the panel away, fading it out when {@code animated}. */
    public void c(boolean animated) {
        if (!animated) {
            setVisibility(View.GONE);
            return;
        }
        animate().cancel();
        animate().alpha(0f).setDuration(180).withEndAction(() -> setVisibility(View.GONE)).start();
    }
}
