package details;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import app.pelnerio.android.R;
import flows.TransactionReceiver;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.SendConfirmation;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Components.TableView;
import org.telegram.ui.Wallet.AddressCopyAction;
import org.telegram.ui.Wallet.AmountView;
import org.telegram.ui.Wallet.WalletBottomSheet;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletFragment;

/**
 * Fills a transaction view with a transaction: the amount (signed when viewing), the status line
 * (when viewing: pending or the date; when confirming a send: the amount's value in the selected
 * currency), and the table: the peer's address (sender or recipient; a tap copies it) and the fee.
 * When confirming, the fee's value view goes to views[0], where a changed
 * comment shows its fee as loading (the shimmer kept in strings[0]) until estimated again.
 */
public final class TransactionBinder implements TransactionReceiver {
    public final LinearLayout layout;
    public final AmountView amountView;
    public final ResourcesProvider resourcesProvider;
    public final int account;
    public final TextView statusView;
    public final WalletBottomSheet[] sheetHolder;
    public final TableView table;
    public final SendConfirmation confirmation;
    public final Context context;
    public final TextView[] views;
    public final SpannableString[] strings;

    public TransactionBinder(LinearLayout layout, AmountView amountView, ResourcesProvider resourcesProvider,
            int account, TextView statusView, WalletBottomSheet[] sheetHolder, TableView table,
            SendConfirmation confirmation, Context context, TextView[] views, SpannableString[] strings) {
        this.layout = layout;
        this.amountView = amountView;
        this.resourcesProvider = resourcesProvider;
        this.account = account;
        this.statusView = statusView;
        this.sheetHolder = sheetHolder;
        this.table = table;
        this.confirmation = confirmation;
        this.context = context;
        this.views = views;
        this.strings = strings;
    }

    public void bind(TL_wallet.walletTransaction transaction) {
        boolean confirming = confirmation != null;
        amountView.setAmount(transaction.amount, !confirming);
        if (confirming) {
            statusView.setText(WalletController.getInstance(account).formatFiat(Math.abs(transaction.amount), true));
        } else if (transaction.pending) {
            statusView.setText(LocaleController.getString(R.string.WalletTransactionPending, null));
        } else {
            statusView.setText(formatDate(transaction.date));
        }
        table.removeAllViews();
        String address = transaction.peer != null ? transaction.peer.address : null;
        if (!TextUtils.isEmpty(address)) {
            table.addRow(LocaleController.getString(transaction.incoming ? R.string.WalletTransactionSender
                    : R.string.WalletTransactionRecipient, null), WalletFragment.formatAddress(address),
                    new AddressCopyAction(address, 1), null);
        }
        table.addRow(LocaleController.getString(R.string.WalletTransactionFee, null),
                WalletFragment.formatGrams(account, transaction.fee, resourcesProvider), null, null);
        if (confirming) {
            // Each row of the table is a line of its title view and its value view.
            LinearLayout feeRow = (LinearLayout) table.getChildAt(table.getChildCount() - 1);
            views[0] = (TextView) feeRow.getChildAt(1);
        }
    }

    @Override
    public void onTransaction(TL_wallet.walletTransaction transaction) {
        bind(transaction);
    }

    /** date (unix seconds) as a medium date and a short time of the current locale. */
    public static String formatDate(int date) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(date * 1000L));
    }
}
