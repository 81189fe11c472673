package app.controls;

import android.content.Context;
import android.widget.FrameLayout;

/** The content shown in an {@link OverlayLayout}. */
public class OverlayContentView extends FrameLayout {
    public OverlayContentView(Context context) {
        super(context);
    }
}
