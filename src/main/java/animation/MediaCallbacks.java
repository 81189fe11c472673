package animation;

import android.view.animation.Interpolator;

/** An {@link animators.MediaCallbacks} under the name and call form the search action bar uses. */
public class MediaCallbacks extends animators.MediaCallbacks implements ValueAnimation {

    public MediaCallbacks(int index, MediaListener listener, Interpolator interpolator, long duration, boolean active) {
        super(index, listener, interpolator, duration, active);
    }

    public void setActive(boolean active, boolean animated) {
        set(active, animated);
    }
}
