package app.controls;

import android.animation.Animator;
import android.content.Context;
import android.widget.FrameLayout;

/** A layout that shows one overlay content; when hidden the content is removed. */
public class OverlayLayout extends FrameLayout {
    /** The content shown now, or null. */
    public OverlayContentView overlayContent;
    /** The running hide animation, or null. */
    public Animator hideAnimation;

    public OverlayLayout(Context context) {
        super(context);
    }
}
