/*
 * Runs one of two follow-up actions chosen by `kind`. Kind 0 checks a server result held in `peer`
 * and, only when it is TL_boolTrue, clears locally stored paid-message charge state. For a channel
 * it does this through StarsHelper.clearChatCharge; for a user it edits the cached UserFull
 * settings, zeroes a stored preference, refreshes state and posts a notification. Kind 1 forwards
 * the stored channel id, flag, InputPeer and dialog id to MessagesController.C3. The `peer` field
 * holds a result object for kind 0 and an InputPeer for kind 1.
 */
package app.animation;

import app.messaging.Messages;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.b5_2;
import org.telegram.messenger.rr;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public final class PaidMessageTask implements Runnable {
    public final int kind;
    public final Object target;
    public final TLObject peer;
    public final long channelId;
    public final long dialogId;
    public final boolean flag;

    /**
     * Builds a kind 0 task, where `peer` is the result object to test.
     */
    public PaidMessageTask(StarsHelper target, TLObject peer, long channelId, long dialogId, boolean flag) {
        kind = 0;
        this.target = target;
        this.peer = peer;
        this.channelId = channelId;
        this.dialogId = dialogId;
        this.flag = flag;
    }

    public PaidMessageTask(rr target, long channelId, boolean flag, TLRPC.InputPeer peer, long dialogId) {
        kind = 1;
        this.target = target;
        this.channelId = channelId;
        this.flag = flag;
        this.peer = peer;
        this.dialogId = dialogId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                StarsHelper helper = (StarsHelper) target;
                long ChatId = 0;
                // Any result other than TL_boolTrue, including null, makes a kind 0 task do
                // nothing.
                if (peer instanceof TLRPC.TL_boolTrue) {
                    ChatId = channelId;
                    long did = dialogId;
                    if (ChatId != 0) {
                        // The channel id is negated to form the chat key; for example, channelId
                        // 123 is passed as -123.
                        helper.clearChatCharge(-ChatId, did, flag);
                    } else {
                        TLRPC.UserFull userFull = MessagesController.getInstance(helper.currentAccount).getUserFull(did);
                        if (userFull != null && userFull.settings != null) {
                            // Clears only bit 0x00004000 and keeps the other bits, so flags 0x4001
                            // become 0x0001; the charge is reset to zero.
                            userFull.settings.flags &= ~0x00004000;
                            userFull.settings.charge_paid_message_stars = 0L;
                        }
                        // Writes 0 under the per-dialog key built by Messages.concat instead of
                        // removing the entry.
                        MessagesController.getInstance(helper.currentAccount).g7.edit().putLong(Messages.concat(did, "dialog_bar_paying_"), 0).apply();
                        MessagesController.getInstance(helper.currentAccount).a3(MessagesController.getInstance(helper.currentAccount).a2(did), MessagesController.getInstance(helper.currentAccount).M0(-did), true);
                        b5_2.r(helper.currentAccount).D(true);
                        NotificationCenter.getInstance(helper.currentAccount).postNotificationName(238, did);
                    }
                }
                break;
            default:
                rr source = (rr) target;
                // In kind 1 the `peer` field must hold an InputPeer, or the cast throws.
                TLRPC.InputPeer inputPeer = (TLRPC.InputPeer) peer;
                long did = dialogId;
                source.getMessagesController().C3(channelId, flag, inputPeer, did);
                break;
        }
    }
}
