package app.views;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** A view that slides into place. */
public class SlideView extends FrameLayout {
    /** The running slide animation, or null. */
    public Animator slideAnimator;

    public SlideView(Context context) {
        super(context);
    }
}
