package app.callbacks;

import app.animation.TwoStepPasswordFlow;
import app.pelnerio.android.R;
import browser.Browser;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.z10;
import org.telegram.tgnet.tl.TL_stories;

/**
 * Whether the account can boost a channel that is below the level the gift sheet needs (kind 1):
 * the sheet's button stops loading; the channel's boost page opens when the account can boost it,
 * else the info line tells the level the channel needs.
 */
public final class BoostStatusCallback implements z10<Boolean> {
    public final TwoStepPasswordFlow sheet;
    public final TL_stories.TL_premium_boostsStatus status;
    public final MessagesController messagesController;

    public BoostStatusCallback(TwoStepPasswordFlow sheet, TL_stories.TL_premium_boostsStatus status, long dialogId, MessagesController messagesController, int kind) {
        this.sheet = sheet;
        this.status = status;
        this.messagesController = messagesController;
    }

    @Override
    public void a(Boolean canBoost) {
        sheet.actionButton.setLoading(false);
        if (canBoost && status.boost_url != null) {
            Browser.openUrl(sheet.getContext(), status.boost_url);
        } else {
            sheet.setInfoText(sheet.infoView, LocaleController.formatString("ChannelBoostLevelNeeded", null, R.string.ChannelBoostLevelNeeded, messagesController.v5), true);
        }
    }
}
