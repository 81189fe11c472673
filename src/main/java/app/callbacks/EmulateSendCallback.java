package app.callbacks;

import org.telegram.messenger.ResultCallback;
import org.telegram.messenger.SendCallback;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.EmulateSendTask;

/**
 * Gets the estimate of a send, picked by kind. Kind 28: hands it (the transaction, or null and
 * the error) to the task's callback unless the task was cancelled meanwhile.
 */
public final class EmulateSendCallback implements ResultCallback<TL_wallet.walletTransaction, String> {
    public final int kind;
    public final EmulateSendTask task;
    public final SendCallback callback;

    public EmulateSendCallback(int kind, EmulateSendTask task, SendCallback callback) {
        this.kind = kind;
        this.task = task;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(TL_wallet.walletTransaction transaction, String error) {
        switch (kind) {
            case 28:
                if (!task.cancelled) {
                    callback.run(transaction, error);
                }
                break;
        }
    }
}
