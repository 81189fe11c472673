package app.animation;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab's page of a bot's stars screen ({@link #screen}); {@link #tab} is the tab's index, 0 to 2.
 */
public class TabView extends FrameLayout {
    public final GlowRenderer screen;
    public final int tab;

    public TabView(GlowRenderer screen, Context context, int tab) {
        super(context);
        this.screen = screen;
        this.tab = tab;
    }
}
