/*
 * Builds and shows a dialog about a giveaway when run: the prize count and draw date, then any
 * prize description, then one line on the user's standing. The standing comes from the type of
 * info: a results object gives won or over by its winner flag, and a plain info object gives
 * taking part or not by its participating flag. Nothing is shown when the fragment has no
 * activity.
 */
package widgets;

import android.app.AlertDialog;

import app.pelnerio.android.R;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Tells the user about a giveaway of a channel or group: how many prizes it has and when they
 * are drawn, and whether the user takes part or it is over.
 */
public final class GiveawayInfoAction implements Runnable {
    public final TLRPC.payments_GiveawayInfo info;
    public final boolean isChannel;
    public final String title;
    /** When the giveaway message was posted, in ms. */
    public final long dateMillis;
    public final TLRPC.TL_messageMediaGiveaway giveaway;
    public final BaseFragment fragment;

    public GiveawayInfoAction(TLRPC.payments_GiveawayInfo info, boolean isChannel, String title, long dateMillis,
                              TLRPC.TL_messageMediaGiveaway giveaway, BaseFragment fragment) {
        this.info = info;
        this.isChannel = isChannel;
        this.title = title;
        this.dateMillis = dateMillis;
        this.giveaway = giveaway;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // An AlertDialog needs an Activity context, so with the fragment detached the run ends
        // with nothing shown.
        if (fragment.getParentActivity() == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        text.append(LocaleController.formatString(null, null, isChannel ? R.string.GiveawayInfoChannel : R.string.GiveawayInfoGroup,
                giveaway.quantity, LocaleController.formatDateTime(giveaway.until_date, false)));
        if (giveaway.prize_description != null) {
            text.append("\n\n").append(giveaway.prize_description);
        }
        // Results with winner true gives Won and with winner false gives Over; a plain
        // giveawayInfo with participating true gives Participating; any other info, a null one too
        // since instanceof is false for null, gives NotParticipating.
        int state;
        if (info instanceof TLRPC.TL_payments_giveawayInfoResults) {
            state = ((TLRPC.TL_payments_giveawayInfoResults) info).winner ? R.string.GiveawayInfoWon : R.string.GiveawayInfoOver;
        } else {
            state = info instanceof TLRPC.TL_payments_giveawayInfo && ((TLRPC.TL_payments_giveawayInfo) info).participating
                    ? R.string.GiveawayInfoParticipating : R.string.GiveawayInfoNotParticipating;
        }
        text.append("\n\n").append(LocaleController.getString(state, null));
        new AlertDialog.Builder(fragment.getParentActivity())
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(LocaleController.getString(R.string.OK, null), null)
                .show();
    }
}
