package app.animation;

import app.business.ConnectedBotsRecipients;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;

/**
 * The reply to a change of a connected bot, chosen by {@code kind}: 10 (its recipients) keeps the
 * recipients on the bot once the change went through, stops the save button's spinner and tells
 * the screen.
 */
public final class RecipientsCallback implements RequestDelegate {
    public final ConnectedBotsRecipients screen;
    public final TL_account.TL_connectedBot bot;
    public final TL_account.TL_businessBotRecipients recipients;
    public final int kind;

    public RecipientsCallback(ConnectedBotsRecipients screen, TL_account.TL_connectedBot bot, TL_account.TL_businessBotRecipients recipients, int kind) {
        this.screen = screen;
        this.bot = bot;
        this.recipients = recipients;
        this.kind = kind;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        if (kind != 10) {
            return;
        }
        AndroidUtilities.runOnUIThread(() -> {
            if (error == null) {
                bot.recipients = recipients;
            }
            screen.saveButton.setLoading(false);
            screen.onSaved(error != null ? error.text : null);
        });
    }
}
