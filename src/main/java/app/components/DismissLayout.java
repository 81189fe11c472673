package app.components;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** A layout that animates away when dismissed. */
public class DismissLayout extends FrameLayout {
    /** The running dismiss animation, or null. */
    public Animator dismissAnimator;

    public DismissLayout(Context context) {
        super(context);
    }
}
