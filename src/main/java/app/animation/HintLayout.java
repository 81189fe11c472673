package app.animation;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A layout with a hint view that fades in and out; once faded out the hint is set GONE. */
public class HintLayout extends FrameLayout {
    /** The view that fades; set by the subclass that makes it. */
    public View hintView;

    public HintLayout(Context context) {
        super(context);
    }
}
