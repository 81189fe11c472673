package helpers;

import org.telegram.ui.Wallet.WalletController;

/**
 * Work run once the wallet is known ({@link WalletController#runWithWallet}), by kind; 4 is the
 * home's Send, which hands on to its callback. The two flags are the caller's options for other
 * kinds; the home's Send sets neither.
 */
public final class WalletLoadTask implements Runnable {
    public final WalletController controller;
    public final Runnable callback;
    public final boolean first;
    public final boolean second;
    public final int kind;

    public WalletLoadTask(WalletController controller, Runnable callback, boolean first, boolean second, int kind) {
        this.controller = controller;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            callback.run();
        }
    }
}
