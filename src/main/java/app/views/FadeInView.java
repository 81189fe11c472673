package app.views;

import android.content.Context;
import android.view.View;

/** A view that fades in when shown. */
public class FadeInView extends View {
    /** How far the view has faded in, 0 to 1. */
    public float fadeProgress;

    public FadeInView(Context context) {
        super(context);
    }
}
