package flows;

import org.telegram.tgnet.tl.TL_wallet;

/** Gets a transaction that replaces the one it shows, for example the stored version of a preview. */
public interface TransactionReceiver {
    void onTransaction(TL_wallet.walletTransaction transaction);
}
