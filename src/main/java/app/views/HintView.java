package app.views;

import android.content.Context;
import android.widget.FrameLayout;

/** A hint that shows and hides with an animation. */
public class HintView extends FrameLayout {
    /** Whether the hint is shown. */
    public boolean showing;

    public HintView(Context context) {
        super(context);
    }
}
