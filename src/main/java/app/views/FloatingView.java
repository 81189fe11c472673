package app.views;

import android.content.Context;
import android.widget.FrameLayout;

/** A view that floats above a layout while it animates, and is removed once the animation ends. */
public class FloatingView extends FrameLayout {

    public FloatingView(Context context) {
        super(context);
    }
}
