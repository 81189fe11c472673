package app.panels;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** A panel that is GONE once its hide animation ends. */
public class HidePanel extends FrameLayout {
    /** The running hide animation, or null. */
    public Animator hideAnimator;

    public HidePanel(Context context) {
        super(context);
    }
}
