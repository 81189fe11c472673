package app.preview;

import android.content.Context;
import android.widget.FrameLayout;

import app.messaging.FadeAnimator;

/**
 * The preview of a list's items over it. It settles when the list comes to rest; a drag drops
 * its running fade.
 */
public abstract class PreviewView extends FrameLayout {
    public final FadeAnimator fadeAnimator = new FadeAnimator();
    /** The list is at rest, so the preview shows settled. */
    public boolean settled = true;

    public PreviewView(Context context) {
        super(context);
    }

    /** Places the previewed items for the list's new scroll position. */
    public abstract void updateItems();
}
