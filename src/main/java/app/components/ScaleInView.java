package app.components;

import android.content.Context;
import android.view.View;

/** A view that scales in when shown. */
public class ScaleInView extends View {
    /** How far the view has scaled in, 0 to 1. */
    public float scaleProgress;

    public ScaleInView(Context context) {
        super(context);
    }
}
