package app.animation;

import android.graphics.drawable.Drawable;

/** An icon on a slot track. */
public class SlotIcon implements TranslationState {
    public final Drawable drawable;

    public SlotIcon(Drawable drawable) {
        this.drawable = drawable;
    }
}
