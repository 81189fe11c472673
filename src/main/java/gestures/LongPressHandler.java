package gestures;

import android.view.View;

/** Hears a long press on a view at a point; true when it took it. */
public interface LongPressHandler {
    boolean onLongPress(View view, float x, float y);
}
