/*
 * A zm screen that holds one unique star gift and a peer id. The first time it becomes fully
 * visible, it builds a popup from bc_2 for this screen, using the gift's document and text derived
 * from the current account and peerId.
 */
package app.callbacks;

import android.os.Bundle;

import org.telegram.messenger.bd_2;
import org.telegram.messenger.g5;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.cz;
import org.telegram.ui.Components.wb_2;
import org.telegram.ui.zm;

public final class GiftUniqueSheet extends zm {
    public boolean shown = false;
    public final TL_stars.TL_starGiftUnique gift;
    public final long peerId;

    public GiftUniqueSheet(Bundle bundle, TL_stars.TL_starGiftUnique gift, long peerId) {
        super(bundle);
        this.gift = gift;
        this.peerId = peerId;
    }

    @Override
    public final void onBecomeFullyVisible() {
        super.onBecomeFullyVisible();
        // shown makes the popup and the c(true) call on G9 happen once per instance, not on each
        // later return to full visibility.
        if (!shown) {
            shown = true;
            bc_2 ref = bc_2.a0(this);
            int account = currentAccount;
            long peer = peerId;
            wb_2 popup = ref.O(gift.getDocument(), bd_2.M0(2131752884, null), bd_2.a0(null, null, 2131752885, g5.s(account, peer)));
            popup.r = false;
            popup.j();
            cz ref2 = G9;
            if (ref2 != null) {
                ref2.c(true);
            }
        }
    }

}
