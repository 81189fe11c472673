package app.animation;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.TwoStepVerificationActivity;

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

    /**
     * Withdraws {@code amount} of the bot's earnings ({@code ton}: in TON rather than stars) with the
     * proof {@code srp} of the two-step password that {@code passwordScreen} checked; the password
     * screen closes once the withdrawal is under way.
     */
    public abstract void submitPassword(boolean ton, long amount, TLRPC.TL_inputCheckPasswordSRP srp, TwoStepVerificationActivity passwordScreen);
}
