package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A list of a peer's stars transactions ({@link #glow} tells whose); a tap on a row that asked
 * the list to close ({@link #closeRequested}) closes it once.
 */
public abstract class StarsListView extends FrameLayout {
    public GlowRenderer glow;
    public boolean closeRequested;

    public StarsListView(Context context) {
        super(context);
    }

    /** Closes the list. */
    public abstract void close();
}
