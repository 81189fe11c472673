package app.components;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Swaps one text for another with an animation. */
public class SwapTextLayout extends FrameLayout {
    /** The text shown (0) and the text it replaces (1). */
    public final TextView[] textViews = new TextView[2];

    public SwapTextLayout(Context context) {
        super(context);
    }
}
