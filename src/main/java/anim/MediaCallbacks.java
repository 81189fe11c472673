package anim;

import android.animation.TimeInterpolator;

/** An {@link animators.MediaCallbacks} under the name and listener the attach previews use. */
public class MediaCallbacks extends animators.MediaCallbacks implements AnimationSource {

    public MediaCallbacks(int id, AnimationListener listener, TimeInterpolator interpolator, long duration, boolean on) {
        super(id, listener, interpolator, duration, on);
    }
}
