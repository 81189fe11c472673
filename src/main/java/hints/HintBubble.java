package hints;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/** A hint shown over a screen until it is dismissed. */
public class HintBubble extends FrameLayout {
    public HintBubble(Context context) {
        super(context);
    }

    /** Takes the hint off the screen. */
    public void dismiss() {
        AndroidUtilities.removeFromParent(this);
    }
}
