package flows;

import org.telegram.ui.Wallet.WalletController;

/**
 * Steps of the wallet's flows, by kind; 5 ends a reset of the wallet on this device (the
 * manager and what comes next): it is logged, then next runs.
 */
public final class WalletAction implements Runnable {
    public final int kind;
    public final WalletController manager;
    public final Runnable next;

    public WalletAction(int kind, WalletController manager, Runnable next) {
        this.kind = kind;
        this.manager = manager;
        this.next = next;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                WalletController.log("reset of account " + manager.account + " done");
                next.run();
                break;
        }
    }
}
