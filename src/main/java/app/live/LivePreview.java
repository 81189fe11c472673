package app.live;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The camera preview shown while a live story is being started. */
public class LivePreview extends FrameLayout {
    public LivePreview(Context context) {
        super(context);
    }

    /**
     * Takes the preview off the screen, fading it out when {@code animated}; {@code onDone} (may be
     * null) runs once it is gone.
     */
    public void destroy(boolean animated, Runnable onDone) {
        Runnable remove = () -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (onDone != null) {
                onDone.run();
            }
        };
        if (animated) {
            animate().alpha(0f).setDuration(150).withEndAction(remove).start();
        } else {
            remove.run();
        }
    }
}
