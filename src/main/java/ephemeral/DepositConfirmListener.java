package ephemeral;

import app.animation.TwoStepPasswordFlow;
import search.SearchScreen;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.ActionSheet;
import org.telegram.ui.ActionBar.AlertClickListener;

/**
 * The confirm button of a gift's deposit dialog, chosen by {@code kind}: 1 copies the deposit
 * address and comment that came ({@code payloadRef[0]}), for the transfer from the wallet, and
 * closes the peer picker and the gift sheet. Before the payload comes it does nothing.
 */
public final class DepositConfirmListener implements AlertClickListener {
    public final TwoStepPasswordFlow sheet;
    /** The signed-in user, whose gift is deposited. */
    public final long toId;
    public final TL_stars.starGiftDepositPayload[] payloadRef;
    public final SearchScreen picker;
    public final int kind;

    public DepositConfirmListener(TwoStepPasswordFlow sheet, long toId, TL_stars.starGiftDepositPayload[] payloadRef, SearchScreen picker, int kind) {
        this.sheet = sheet;
        this.toId = toId;
        this.payloadRef = payloadRef;
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void onClick(ActionSheet dialog, int which) {
        TL_stars.starGiftDepositPayload payload = payloadRef[0];
        if (kind != 1 || payload == null) {
            return;
        }
        AndroidUtilities.addToClipboard(payload.comment == null ? payload.address : payload.address + "\n" + payload.comment);
        if (picker != null) {
            picker.finishFragment();
        }
        sheet.dismiss();
    }
}
