package animation;

import app.animation.TwoStepPasswordFlow;
import search.SearchScreen;

import org.telegram.messenger.z10;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.BulletinFactory;

/**
 * Told how a transfer of a gift went, chosen by {@code kind}: 1, a transfer to a peer picked in
 * {@code pickerRef[0]}: on success the picker and the sheet close, else the error shows.
 */
public final class GiftTransferCallback implements z10<TLRPC.TL_error> {
    public final TwoStepPasswordFlow sheet;
    public final long toDialogId;
    public final SearchScreen[] pickerRef;
    public final int kind;

    public GiftTransferCallback(TwoStepPasswordFlow sheet, long toDialogId, SearchScreen[] pickerRef, int kind) {
        this.sheet = sheet;
        this.toDialogId = toDialogId;
        this.pickerRef = pickerRef;
        this.kind = kind;
    }

    @Override
    public void a(TLRPC.TL_error error) {
        if (kind != 1) {
            return;
        }
        if (error != null) {
            BulletinFactory.global().showError(error.text, false);
            return;
        }
        if (pickerRef != null && pickerRef[0] != null) {
            pickerRef[0].finishFragment();
        }
        sheet.dismiss();
    }
}
