package tasks;

import app.animation.TwoStepPasswordFlow;
import app.pelnerio.android.R;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.g5;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.bc_2;

/**
 * Work done on a screen once it shows, by kind: 19, a chat opened after a gift was sent from the
 * gift sheet {@code owner} shows the bulletin that the gift was sent to the sheet's peer.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final BaseFragment fragment;

    public FragmentTask(int kind, Object owner, BaseFragment fragment) {
        this.kind = kind;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (kind == 19) {
            long peerId = ((TwoStepPasswordFlow) owner).dialogId;
            bc_2.a0(fragment).I(R.raw.gift, LocaleController.M0(2131744899, null),
                    AndroidUtilities.X2(LocaleController.a0(null, null, 2131744897, g5.t(peerId)))).k(true);
        }
    }
}
