package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

/** One tab's page (index 0 to 2) of a bot's stars screen. */
public class TabView extends FrameLayout {
    public TabView(GlowRenderer screen, Context context, int tab) {
        super(context);
    }
}
