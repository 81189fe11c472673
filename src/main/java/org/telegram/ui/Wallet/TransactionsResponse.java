package org.telegram.ui.Wallet;

import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * Reply to a getTransactionsByIDs request. Kind 4: the transaction with the asked id is stored in
 * the controller's map by id and handed to the result callback; the callback gets null when the
 * reply lacks it or the request failed.
 */
public final class TransactionsResponse implements s10<TL_wallet.walletTransactions, TLRPC.TL_error> {
    public final WalletController controller;
    public final ResultCallback2 result;
    public final String id;
    public final int kind;

    public TransactionsResponse(WalletController controller, ResultCallback2 result, String id, int kind) {
        this.controller = controller;
        this.result = result;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void a(TL_wallet.walletTransactions response, TLRPC.TL_error error) {
        switch (kind) {
            case 4:
                TL_wallet.walletTransaction found = null;
                if (response != null) {
                    for (TL_wallet.walletTransaction transaction : response.transactions) {
                        if (id.equals(transaction.id)) {
                            found = transaction;
                            break;
                        }
                    }
                }
                if (found != null) {
                    controller.transactionsById.put(id, found);
                }
                result.onResult(found);
                break;
        }
    }
}
