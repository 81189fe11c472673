package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** An icon view that plays an animated icon. */
public class mg0 extends ImageView {
    /** How the icon plays; the owner sets it before {@link #start()}. */
    public int M;

    public mg0(Context context) {
        super(context);
    }

    /** Starts the icon's animation, when its drawable is animated. */
    public void start() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
