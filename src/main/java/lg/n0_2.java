package lg;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.d6_2;

/**
 * A screen with a row of chips ({@link app.animation.MultiViewAdapter} mode 1): {@link #f3} the
 * chips' items ({@link l0_2}), {@link #o2} the screen's colours.
 */
public class n0_2 {
    public final ArrayList<l0_2> f3 = new ArrayList<>();
    public final d6_2 o2;

    public n0_2(d6_2 resourcesProvider) {
        this.o2 = resourcesProvider;
    }
}
