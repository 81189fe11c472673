package org.telegram.messenger;

import org.telegram.tgnet.tl.TL_stories;

/** The boosts of channels as the account sees them. */
public class BoostsController {
    public final int currentAccount;

    public BoostsController(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /**
     * Tells {@code callback}, on the UI thread, whether the account can boost the channel
     * {@code dialogId} whose status is {@code status}: a premium account that does not boost it yet.
     */
    public void userCanBoostChannel(long dialogId, TL_stories.TL_premium_boostsStatus status, z10<Boolean> callback) {
        boolean canBoost = UserConfig.getInstance(currentAccount).isPremium() && !status.my_boost;
        AndroidUtilities.runOnUIThread(() -> callback.a(canBoost));
    }

    public void b(long dialogId, TL_stories.TL_premium_boostsStatus status, z10<Boolean> callback) {
        userCanBoostChannel(dialogId, status, callback);
    }
}
