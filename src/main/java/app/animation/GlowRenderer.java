package app.animation;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * The screen of a bot's stars ({@link #ownerId} is the bot's id): its transactions, and the
 * account and colours of the sheets it opens.
 */
public abstract class GlowRenderer extends BaseFragment {
    public final long ownerId;

    protected GlowRenderer(long ownerId) {
        this.ownerId = ownerId;
    }

    /** The account of {@code screen}. */
    public static int getTarget(GlowRenderer screen) {
        return screen.getCurrentAccount();
    }

    /** The colours of {@code screen}. */
    public static ThemeDelegate getCallback(GlowRenderer screen) {
        return screen.getResourceProvider();
    }
}
