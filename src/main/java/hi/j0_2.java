package hi;

import android.view.View;

/** A part of the media editor that draws into a content view {@code d}. */
public class j0_2 {
    public final View d;

    public j0_2(View content) {
        d = content;
    }
}
