package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.e2_2;

/** A bot's view inside a screen; {@link #fragment} is the screen it sits in, if any. */
public class HostView extends FrameLayout {
    public e2_2 fragment;

    public HostView(Context context) {
        super(context);
    }
}
