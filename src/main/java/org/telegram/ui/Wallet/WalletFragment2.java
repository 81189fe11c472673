package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.pelnerio.android.R;
import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.SendConfirmation;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.ToastFactory;
import widget.LoadingButton;

/**
 * Send of TON to a user of the messenger: shows the user it is given and takes the amount, in TON
 * or (showConverted) in the selected fiat currency. Continue (the primary action) finds the user's
 * wallet (resolveUserAddress by username), estimates the fee and shows the transfer to confirm;
 * Max (the secondary action) puts in the whole balance less the fee; any other action closes the
 * screen. The buttons are WalletClickListeners.
 */
public class WalletFragment2 extends BaseFragment {
    /** What is kept back for the fee when the whole balance goes: the most a plain transfer costs, 0.01 TON. */
    public static final long MAX_FEE = 10_000_000L;

    public final TLRPC.User user;
    /** The amount is typed in the selected fiat currency rather than in TON. */
    public boolean showConverted;
    public AmountField amountView;
    public EditText amountEditText;

    private TextView unitView;
    private LoadingButton continueButton;

    /** The amount input: its EditText and, beside it, the unit it is typed in. */
    public final class AmountField extends FrameLayout {
        public AmountField(Context context) {
            super(context);
        }

        public void setAmountText(String text) {
            amountEditText.setText(text);
        }
    }

    public WalletFragment2(TLRPC.User user) {
        this.user = user;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        TextView titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setText(LocaleController.formatString(null, null, R.string.WalletSendTo, UserObject.getUserName(user)));
        layout.addView(titleView, LayoutHelper.createLinear(-1, -2));
        amountView = new AmountField(context);
        amountEditText = new EditText(context);
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountEditText.setTextSize(32);
        amountView.addView(amountEditText, LayoutHelper.createFrame(-1.0F, -2));
        unitView = new TextView(context);
        unitView.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        unitView.setOnClickListener(new WalletClickListener(this, 2));
        amountView.addView(unitView, LayoutHelper.createFrame(-2, -2, 0x15));
        layout.addView(amountView, LayoutHelper.createLinear(-1, -2, 0, 0, 16, 0, 0));
        TextView maxView = new TextView(context);
        maxView.setText(LocaleController.getString(R.string.WalletSendMax, null));
        maxView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        maxView.setOnClickListener(new WalletClickListener(this, 1));
        layout.addView(maxView, LayoutHelper.createLinear(-2, -2));
        continueButton = new LoadingButton(context, getResourceProvider(), true);
        continueButton.setText(LocaleController.getString(R.string.WalletSendContinue, null), false, false);
        continueButton.setOnClickListener(new WalletClickListener(this, 0));
        layout.addView(continueButton, LayoutHelper.createLinear(-1, 48, 0, 0, 16, 0, 0));
        updateAmountMode();
        fragmentView = layout;
        return fragmentView;
    }

    /** The price of one TON in the selected currency; zero while unknown. */
    public BigDecimal getExchangeRate() {
        CurrencyRates rates = WalletController.getInstance(currentAccount).currencyRates;
        TL_wallet.currencyRate rate = rates.getRate(rates.getSelectedCurrency());
        return rate != null && rate.rate > 0 ? BigDecimal.valueOf(rate.rate) : BigDecimal.ZERO;
    }

    /** The amount typed, in nanotons (converted from fiat when showConverted); 0 when it is not a number. */
    public long getAmount() {
        try {
            BigDecimal value = new BigDecimal(amountEditText.getText().toString().trim().replace(',', '.'));
            if (showConverted) {
                BigDecimal rate = getExchangeRate();
                if (rate.signum() <= 0) {
                    return 0;
                }
                value = value.divide(rate, 9, RoundingMode.DOWN);
            }
            return value.movePointRight(9).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return 0;
        }
    }

    /** Shows the unit the amount is typed in: TON, or the selected currency's code. */
    public void updateAmountMode() {
        unitView.setText(showConverted ? WalletController.getInstance(currentAccount).currencyRates.getSelectedCurrency()
                : LocaleController.getString(2131749514, null));
    }

    /** The fiat value of the nanotons at rate, two decimals, for the input ("12.50"). */
    public String formatConvertedAmount(long nanotons, BigDecimal rate) {
        return BigDecimal.valueOf(nanotons, 9).multiply(rate).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** The TON amount of nanotons for the input: plain digits, no grouping, trailing zeros dropped. */
    public static String formatAmount(long nanotons) {
        BigDecimal value = BigDecimal.valueOf(nanotons, 9);
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * Continue: with an amount within the balance, finds the user's wallet, estimates the transfer
     * and shows it to confirm. A missing amount shakes the field; errors show as toasts.
     */
    public void performPrimaryAction() {
        WalletController controller = WalletController.getInstance(currentAccount);
        long amount = getAmount();
        if (amount <= 0 || amount > controller.getBalance() || continueButton.loading) {
            AndroidUtilities.shakeView(2.0F, amountEditText, null);
            return;
        }
        if (TextUtils.isEmpty(user.username)) {
            ToastFactory.of(this).showError("USERNAME_NOT_OCCUPIED", false);
            return;
        }
        continueButton.setLoading(true);
        TL_wallet.resolveUserAddress request = new TL_wallet.resolveUserAddress();
        request.username = user.username;
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (!(response instanceof TL_wallet.walletUserAddress)) {
                continueButton.setLoading(false);
                ToastFactory.of(this).showError(error != null ? error.text : null, false);
                return;
            }
            TL_wallet.walletUserAddress wallet = (TL_wallet.walletUserAddress) response;
            controller.addressCache.put(wallet.address, wallet);
            controller.engine.emulateSend(wallet.address, amount, null, null, (estimate, estimateError) -> {
                continueButton.setLoading(false);
                if (estimate == null) {
                    ToastFactory.of(this).showError(estimateError, false);
                    return;
                }
                SendConfirmation confirmation = (comment, encrypted, callback) -> {
                    TL_wallet.sendTransfer transfer = new TL_wallet.sendTransfer();
                    transfer.to_address = wallet.address;
                    transfer.amount = amount;
                    transfer.encrypt_comment = encrypted;
                    controller.enqueue(new TransferRunnable(controller.engine, (transaction, sendError) -> {
                        callback.onResult(transaction != null ? null : TextUtils.isEmpty((String) sendError) ? "SEND_FAILED" : sendError);
                        if (transaction != null && !isFinished) {
                            finishFragment();
                        }
                    }, transfer, comment, 0));
                };
                WalletFragment.showTransaction(getContext(), currentAccount, estimate, confirmation, null, wallet.public_key,
                        null, getResourceProvider());
            });
        }));
    }

    /** Max: puts in the whole balance less MAX_FEE. */
    public static void performSecondaryAction(WalletFragment2 fragment) {
        WalletController controller = WalletController.getInstance(fragment.currentAccount);
        long balance = controller.getBalance();
        long amount = Math.max(0, balance - MAX_FEE);
        String text = fragment.showConverted ? fragment.formatConvertedAmount(amount, fragment.getExchangeRate()) : formatAmount(amount);
        fragment.amountView.setAmountText(text);
        fragment.amountEditText.setSelection(text.length());
    }

    /** Closes the screen. */
    public static void performDefaultAction(WalletFragment2 fragment) {
        fragment.finishFragment();
    }
}
