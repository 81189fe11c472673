package app.callbacks;

import android.view.ViewGroup;

import app.animation.StarsTopupDialog;
import app.animation.StarsTopupSheet;

import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.SendCallback;
import org.telegram.messenger.z10;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Wallet.EmulateSendTask;

/**
 * Gets the outcome of a send or a purchase, picked by kind. Kind 28: hands the estimate of a send
 * (the transaction, or null and the error) to the task's callback unless the task was cancelled
 * meanwhile. Kinds 3 and 4: a purchase of stars from the top-up sheet or dialog (the error text,
 * or null once it went through) closes it on success and shows the error otherwise.
 */
public final class EmulateSendCallback implements ResultCallback<TL_wallet.walletTransaction, String>, z10<String> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public EmulateSendCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(TL_wallet.walletTransaction transaction, String error) {
        switch (kind) {
            case 28:
                if (!((EmulateSendTask) target).cancelled) {
                    ((SendCallback<TL_wallet.walletTransaction, String>) argument).run(transaction, error);
                }
                break;
        }
    }

    @Override
    public void a(String error) {
        switch (kind) {
            case 3:
                purchaseDone((StarsTopupSheet) target, error);
                break;
            case 4:
                purchaseDone((StarsTopupDialog) target, error);
                break;
            case 9:
                // The link alert's choice: the link to open it in another app (target), or null
                // to open it here (argument).
                ((Runnable) (error != null ? target : argument)).run();
                break;
        }
    }

    private static void purchaseDone(BottomSheet sheet, String error) {
        if (error == null) {
            sheet.dismiss();
        } else {
            new BulletinFactory((ViewGroup) sheet.containerView, sheet.resourcesProvider).showError(error, false);
        }
    }
}
