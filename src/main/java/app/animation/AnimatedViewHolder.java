package app.animation;

import android.view.View;

/** A view whose animation moves: each frame it is drawn again. */
public class AnimatedViewHolder {
    public final View view;

    public AnimatedViewHolder(View view) {
        this.view = view;
    }
}
