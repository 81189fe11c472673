package sheets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.pelnerio.android.R;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Components.ItemOptions;
import org.telegram.ui.Wallet.AddressCopyAction;
import org.telegram.ui.Wallet.WalletBottomSheet;

/**
 * The menu button of a transaction sheet: opens options to copy the peer's address and the
 * transaction's id, each offered only when the transaction has it.
 */
public final class TransactionMenuListener implements View.OnClickListener {
    public final WalletBottomSheet[] sheetHolder;
    public final ResourcesProvider resourcesProvider;
    public final View menuView;
    public final TL_wallet.walletTransaction[] transactionHolder;
    public final Context context;
    public final int account;

    public TransactionMenuListener(WalletBottomSheet[] sheetHolder, ResourcesProvider resourcesProvider, View menuView,
            TL_wallet.walletTransaction[] transactionHolder, Context context, int account) {
        this.sheetHolder = sheetHolder;
        this.resourcesProvider = resourcesProvider;
        this.menuView = menuView;
        this.transactionHolder = transactionHolder;
        this.context = context;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        // Read now, so a preview replaced by its stored version offers the stored data.
        TL_wallet.walletTransaction transaction = transactionHolder[0];
        String address = transaction.peer != null ? transaction.peer.address : null;
        ItemOptions options = ItemOptions.makeOptions(null, menuView);
        if (!TextUtils.isEmpty(address)) {
            options.add(R.drawable.wallet_copy, LocaleController.getString(R.string.WalletCopyAddress, null),
                    new CopyRow(options, address), false);
        }
        if (!TextUtils.isEmpty(transaction.id)) {
            options.add(R.drawable.wallet_copy, LocaleController.getString(R.string.WalletCopyTransactionId, null),
                    new CopyRow(options, transaction.id), false);
        }
        options.show();
    }

    /** A row of the menu that copies its text and closes the menu. */
    public static final class CopyRow implements Runnable {
        public final ItemOptions options;
        public final String text;

        public CopyRow(ItemOptions options, String text) {
            this.options = options;
            this.text = text;
        }

        @Override
        public void run() {
            new AddressCopyAction(text, 1).run();
            options.dismiss();
        }
    }
}
