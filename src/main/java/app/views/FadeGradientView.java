package app.views;

import android.content.Context;

import app.attach.FadeView;

/** A {@link FadeView} under the name the community screens use. */
public class FadeGradientView extends FadeView {
    public FadeGradientView(Context context) {
        super(context);
    }
}
