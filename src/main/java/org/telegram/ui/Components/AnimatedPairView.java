package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

/** A view with two animations that follow its attach state. */
public class AnimatedPairView extends View {
    /** The first animation, or null. */
    public AttachAnimator firstAnimator;
    /** The second animation, or null. */
    public AttachAnimator secondAnimator;

    public AnimatedPairView(Context context) {
        super(context);
    }
}
