package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.pelnerio.android.R;
import layout.LayoutHelper;
import app.animation.AmountInputSheet;
import money.Amount;
import money.Currency;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationDelegate;
import org.telegram.messenger.SendConfirmation;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Components.CallbackRunnable;
import org.telegram.ui.Components.ItemListFragment;
import org.telegram.ui.Components.ToastFactory;
import ui.chat.WalletSheet;
import widget.LoadingButton;

/**
 * The send screen (SendFragment is its other name). It sends TON to the user it is given or, from
 * the wallet home's Send, to the address or username typed, which is resolved and checked as it
 * is typed (CallbackRunnable); an invalid one is refused. The amount is typed in TON or
 * (showConverted) in the selected fiat currency; with a recipient and an amount the fee is
 * estimated (EmulateSendTask) and shown. A comment can be added (DialogActionListener applies
 * it). Continue shows the transfer to confirm; an amount with its fee above the balance opens the
 * top-up sheet instead, and the send goes on once the balance is there. A confirmed transfer
 * (pending until the network settles it, see WalletEngine2.SendPhase) closes the screen; any other
 * ending is shown. Max (the secondary action) puts in the whole balance less the fee; any other
 * action closes the screen. The buttons are WalletClickListeners.
 */
public class WalletFragment2 extends ItemListFragment implements NotificationDelegate {
    /** What is kept back for the fee when the whole balance goes: the most a plain transfer costs, 0.01 TON. */
    public static final long MAX_FEE = 10_000_000L;
    /** How long typing must pause before what was typed is resolved or estimated. */
    private static final long INPUT_DELAY_MS = 300;

    /** The recipient when the screen sends to a user; null when an address is typed. */
    public final TLRPC.User user;
    /** The amount is typed in the selected fiat currency rather than in TON. */
    public boolean showConverted;
    public AmountField amountView;
    public EditText amountEditText;
    /** The comment for the recipient; null for none. */
    public String comment;
    /** The comment goes as it is, not encrypted for the recipient. */
    public boolean plainComment = true;
    /** Shows the comment; gone while there is none. */
    public TextView commentView;
    /** The amplitude of the next shake of a field; its sign flips each time. */
    public float shakeOffset = 2.0F;
    /** How much of its natural height the screen's collapsing title takes (ModeTextView mode 10). */
    public float heightScale = 1f;

    private EditText addressField;
    private TextView addressError;
    /** The address the typed recipient resolved to; null while unknown or invalid. */
    private String recipientAddress;
    /** What is typed as the recipient has been resolved (to recipientAddress, or found invalid). */
    private boolean recipientResolved;
    /** Continue was pressed before the recipient was resolved: it goes on once it is. */
    private boolean continueOnResolve;
    private CallbackRunnable resolveTask;
    private TextView unitView;
    private TextView balanceView;
    private TextView commentButton;
    private TextView feeView;
    private TextView statusView;
    private LoadingButton continueButton;
    /** The fee preview of the current recipient and amount; null while unknown. */
    private TL_wallet.walletTransaction estimate;
    private EmulateSendTask estimateTask;
    private final Runnable estimateRunnable = this::estimate;
    /** The balance the screen shows; a new one is shown, and the fee estimated again. */
    private long shownBalance;
    /** The transaction of the send made from this screen, until it ended. */
    private TL_wallet.walletTransaction sentTransaction;

    /** The amount input: the sheet's field, kept to two decimals, and, beside it, the unit it is typed in. */
    public final class AmountField extends AmountInputSheet {
        public AmountField(Context context) {
            super(context, Currency.TON);
        }

        public void setAmountText(String text) {
            amountEditText.setText(text);
        }
    }

    public WalletFragment2(TLRPC.User user) {
        this.user = user;
    }

    /** The screen of the wallet home's Send: the recipient is typed. */
    public WalletFragment2() {
        this(null);
    }

    @Override
    public boolean onFragmentCreate() {
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.walletStateUpdated);
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.walletTransferEnded);
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.walletStateUpdated);
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.walletTransferEnded);
        AndroidUtilities.cancelRunOnUIThread(estimateRunnable);
        if (resolveTask != null) {
            AndroidUtilities.cancelRunOnUIThread(resolveTask);
        }
        cancelEstimate();
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        layout.setBackgroundColor(getThemedColor(Theme.key_windowBackgroundWhite));
        TextView titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setText(user != null ? LocaleController.formatString(null, null, R.string.WalletSendTo, UserObject.getUserName(user))
                : LocaleController.getString(R.string.WalletSendTitle, null));
        layout.addView(titleView, LayoutHelper.createLinear(-1, -2));
        if (user == null) {
            addressField = new EditText(context);
            addressField.setHint(LocaleController.getString(R.string.WalletSendRecipientHint, null));
            addressField.setSingleLine(true);
            addressField.addTextChangedListener(new InputWatcher(true));
            layout.addView(addressField, LayoutHelper.createLinear(-1, -2, 0, 0, 16, 0, 0));
            addressError = new TextView(context);
            addressError.setText(LocaleController.getString(R.string.WalletSendInvalidAddress, null));
            addressError.setTextColor(getThemedColor(Theme.key_errorText));
            addressError.setVisibility(View.GONE);
            layout.addView(addressError, LayoutHelper.createLinear(-1, -2));
        }
        amountView = new AmountField(context);
        amountEditText = amountView.amountInput;
        amountEditText.setHint(LocaleController.getString(R.string.WalletSendAmountHint, null));
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The amount sheet reads a point as the decimal separator, whatever the locale's.
        amountEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        amountEditText.setTextSize(32);
        amountEditText.addTextChangedListener(new InputWatcher(false));
        unitView = new TextView(context);
        unitView.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        unitView.setOnClickListener(new WalletClickListener(this, 2));
        amountView.addView(unitView, LayoutHelper.createFrame(-2, -2, 0x15));
        layout.addView(amountView, LayoutHelper.createLinear(-1, -2, 0, 0, 16, 0, 0));
        balanceView = new TextView(context);
        balanceView.setTextColor(getThemedColor(Theme.key_textGray));
        layout.addView(balanceView, LayoutHelper.createLinear(-1, -2));
        TextView maxView = new TextView(context);
        maxView.setText(LocaleController.getString(R.string.WalletSendMax, null));
        maxView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        maxView.setOnClickListener(new WalletClickListener(this, 1));
        layout.addView(maxView, LayoutHelper.createLinear(-2, -2));
        commentButton = new TextView(context);
        commentButton.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteLinkText));
        commentButton.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        commentButton.setOnClickListener(v -> openCommentDialog());
        layout.addView(commentButton, LayoutHelper.createLinear(-2, -2));
        commentView = new TextView(context);
        commentView.setVisibility(View.GONE);
        layout.addView(commentView, LayoutHelper.createLinear(-1, -2));
        feeView = new TextView(context);
        feeView.setTextColor(getThemedColor(Theme.key_textGray));
        feeView.setPadding(0, AndroidUtilities.dp(8), 0, 0);
        layout.addView(feeView, LayoutHelper.createLinear(-1, -2));
        continueButton = new LoadingButton(context, getResourceProvider(), true);
        continueButton.setText(LocaleController.getString(R.string.WalletSendContinue, null), false, false);
        continueButton.setOnClickListener(new WalletClickListener(this, 0));
        layout.addView(continueButton, LayoutHelper.createLinear(-1, 48, 0, 0, 16, 0, 0));
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER_HORIZONTAL);
        statusView.setPadding(0, AndroidUtilities.dp(12), 0, 0);
        statusView.setVisibility(View.GONE);
        layout.addView(statusView, LayoutHelper.createLinear(-1, -2));
        updateAmountMode();
        updateViews();
        updateButton();
        // The column scrolls where the screen is too short for it.
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.addView(layout);
        fragmentView = scrollView;
        return fragmentView;
    }

    /** Hands a change of the recipient or of the amount on, after the fields were created. */
    private final class InputWatcher implements TextWatcher {
        private final boolean recipient;

        InputWatcher(boolean recipient) {
            this.recipient = recipient;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (continueButton == null) {
                return;
            }
            if (recipient) {
                onRecipientChanged();
            } else {
                onAmountChanged();
            }
        }
    }

    /**
     * The typed recipient changed: it is resolved (an address as it is, a username to its wallet)
     * once typing pauses, or, when empty, reported as no recipient.
     */
    private void onRecipientChanged() {
        recipientAddress = null;
        recipientResolved = false;
        continueOnResolve = false;
        addressError.setVisibility(View.GONE);
        if (resolveTask != null) {
            AndroidUtilities.cancelRunOnUIThread(resolveTask);
        }
        String text = addressField.getText().toString().trim();
        resolveTask = new CallbackRunnable(text, text.isEmpty() ? 0 : 1, (value, valid) -> {
            if (isFinished || !TextUtils.equals(text, addressField.getText().toString().trim())) {
                return;
            }
            recipientAddress = Boolean.TRUE.equals(valid) ? (String) value : null;
            recipientResolved = true;
            addressError.setVisibility(recipientAddress == null && !text.isEmpty() ? View.VISIBLE : View.GONE);
            updateViews();
            updateButton();
            if (continueOnResolve) {
                continueOnResolve = false;
                performPrimaryAction();
            }
        });
        AndroidUtilities.runOnUIThread(resolveTask, text.isEmpty() ? 0 : INPUT_DELAY_MS);
        updateViews();
        updateButton();
    }

    /** The amount changed: the fee is estimated again. */
    public void onAmountChanged() {
        updateViews();
        updateButton();
    }

    /** The address the transfer goes to: the typed recipient's, or null for a user (found on Continue). */
    private String getRecipientAddress() {
        return user == null ? recipientAddress : null;
    }

    /**
     * Shows what the inputs and the balance give: the balance, the comment (and whether to add or
     * edit one), and the fee preview, estimated anew once typing pauses when the recipient's
     * address and an amount are known.
     */
    public void updateViews() {
        if (balanceView == null) {
            return;
        }
        WalletController controller = WalletController.getInstance(currentAccount);
        shownBalance = controller.getBalance();
        balanceView.setText(LocaleController.formatString(null, null, R.string.WalletSendBalance,
                Amount.of(shownBalance, Currency.TON).format()));
        commentButton.setText(LocaleController.getString(TextUtils.isEmpty(comment) ? R.string.WalletSendAddComment
                : R.string.WalletSendEditComment, null));
        commentView.setText(comment);
        commentView.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
        cancelEstimate();
        estimate = null;
        feeView.setText(null);
        AndroidUtilities.cancelRunOnUIThread(estimateRunnable);
        if (getRecipientAddress() != null && getAmount() > 0) {
            AndroidUtilities.runOnUIThread(estimateRunnable, INPUT_DELAY_MS);
        }
    }

    /** Estimates sending the amount to the recipient's address, with the comment, and shows the fee. */
    private void estimate() {
        String address = getRecipientAddress();
        long amount = getAmount();
        if (address == null || amount <= 0) {
            return;
        }
        cancelEstimate();
        WalletController controller = WalletController.getInstance(currentAccount);
        EmulateSendTask[] task = new EmulateSendTask[1];
        task[0] = new EmulateSendTask(controller, address, amount, comment, null, (result, error) -> {
            if (estimateTask != task[0] || isFinished) {
                return;
            }
            estimateTask = null;
            estimate = (TL_wallet.walletTransaction) result;
            if (estimate != null) {
                feeView.setText(LocaleController.formatString(null, null, R.string.WalletSendFee,
                        Amount.of(estimate.fee, Currency.TON).format()));
            } else {
                feeView.setText("BALANCE_TOO_LOW".equals(error) ? LocaleController.getString(R.string.WalletSendBalanceTooLow, null)
                        : (String) error);
            }
        });
        estimateTask = task[0];
        controller.enqueue(estimateTask);
    }

    /** Calls off the estimate under way, if any. */
    private void cancelEstimate() {
        EmulateSendTask task = estimateTask;
        estimateTask = null;
        if (task != null) {
            synchronized (task) {
                task.cancelled = true;
                if (task.sendRequest != null) {
                    task.sendRequest.run();
                }
            }
        }
    }

    /** Continue is enabled while there is a recipient (a user, or a typed one) and an amount. */
    public void updateButton() {
        if (continueButton == null) {
            return;
        }
        boolean ready = (user != null || addressField.getText().toString().trim().length() > 0) && getAmount() > 0;
        continueButton.setEnabled(ready);
        continueButton.setAlpha(ready ? 1.0F : 0.5F);
    }

    /** Asks for the comment in a dialog; DialogActionListener applies it. */
    private void openCommentDialog() {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        CommentEditText editText = new CommentEditText(context, getResourceProvider());
        editText.setHint(LocaleController.getString(R.string.WalletSendCommentHint, null));
        editText.setText(comment);
        layout.addView(editText, LayoutHelper.createLinear(-1, -2));
        CheckBoxCell encrypt = new CheckBoxCell(context, getResourceProvider());
        encrypt.setText(LocaleController.getString(R.string.WalletSendCommentEncrypt, null));
        encrypt.setChecked(!plainComment);
        layout.addView(encrypt, LayoutHelper.createLinear(-1, -2));
        ActionDialog dialog = new ActionDialog(context);
        dialog.title = LocaleController.getString(R.string.WalletSendCommentTitle, null);
        dialog.resourcesProvider = getResourceProvider();
        new AlertDialog.Builder(dialog)
                .setView(layout)
                .setPositiveButton(LocaleController.getString(R.string.WalletSendCommentSave, null),
                        new DialogActionListener(this, editText, encrypt, 2))
                .setNegativeButton(LocaleController.getString(R.string.Cancel, null), (sheet, which) -> sheet.dismiss());
        showDialog(dialog);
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
     * Continue: with a recipient and an amount, estimates the transfer and shows it to confirm. A
     * missing amount or an invalid recipient shakes its field; an amount whose fee takes it above
     * the balance opens the top-up sheet, and Continue runs again once the balance is there.
     * Errors show as toasts.
     */
    public void performPrimaryAction() {
        WalletController controller = WalletController.getInstance(currentAccount);
        long amount = getAmount();
        if (continueButton.loading) {
            return;
        }
        if (amount <= 0) {
            AndroidUtilities.shakeView(shakeOffset = -shakeOffset, amountEditText, null);
            return;
        }
        if (user == null && recipientAddress == null) {
            if (!recipientResolved && resolveTask != null) {
                // What was typed is resolved now rather than after the pause, and Continue goes on then.
                continueOnResolve = true;
                AndroidUtilities.cancelRunOnUIThread(resolveTask);
                resolveTask.run();
                return;
            }
            AndroidUtilities.shakeView(shakeOffset = -shakeOffset, addressField, null);
            return;
        }
        long needed = amount + (estimate != null ? estimate.fee : MAX_FEE);
        if (needed > controller.getBalance()) {
            new WalletSheet(getContext(), getResourceProvider(), Amount.of(needed, Currency.TON), controller.hasWallet(),
                    this::performPrimaryAction).show();
            return;
        }
        if (user != null && TextUtils.isEmpty(user.username)) {
            ToastFactory.of(this).showError("USERNAME_NOT_OCCUPIED", false);
            return;
        }
        continueButton.setLoading(true);
        if (user == null) {
            TL_wallet.walletUserAddress known = controller.addressCache.get(recipientAddress);
            confirmTransfer(recipientAddress, amount, known != null ? known.public_key : null);
            return;
        }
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
            confirmTransfer(wallet.address, amount, wallet.public_key);
        }));
    }

    /**
     * Estimates sending amount to address with the comment and shows the transfer to confirm;
     * publicKey is the recipient's, for encrypting the comment, when known. Confirming sends it
     * (TransferRunnable on the wallet's queue); the screen then shows the transfer pending.
     */
    private void confirmTransfer(String address, long amount, byte[] publicKey) {
        WalletController controller = WalletController.getInstance(currentAccount);
        controller.enqueue(new EmulateSendTask(controller, address, amount, comment, null, (result, estimateError) -> {
            continueButton.setLoading(false);
            TL_wallet.walletTransaction preview = (TL_wallet.walletTransaction) result;
            if (preview == null) {
                ToastFactory.of(this).showError((String) estimateError, false);
                return;
            }
            preview.comment_encrypted = preview.comment != null && !plainComment;
            SendConfirmation confirmation = (comment, encrypted, callback) -> {
                TL_wallet.sendTransfer transfer = new TL_wallet.sendTransfer();
                transfer.to_address = address;
                transfer.amount = amount;
                transfer.encrypt_comment = encrypted;
                controller.enqueue(new TransferRunnable(controller.engine, (transaction, sendError) -> {
                    String error = transaction != null ? null : TextUtils.isEmpty((String) sendError) ? "SEND_FAILED" : (String) sendError;
                    callback.onResult(error);
                    if (transaction != null) {
                        sentTransaction = (TL_wallet.walletTransaction) transaction;
                        showStatus(LocaleController.getString(R.string.WalletSendPending, null));
                    } else {
                        showPhase("CANCELLED".equals(error) ? WalletEngine2.SendPhase.CANCELLED : WalletEngine2.SendPhase.FAILED, error);
                    }
                }, transfer, comment, 0));
            };
            WalletFragment.showTransaction(getContext(), currentAccount, preview, confirmation, null, publicKey,
                    null, getResourceProvider());
        }));
    }

    private void showStatus(CharSequence text) {
        if (statusView != null) {
            statusView.setText(text);
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows how the send ended: a confirmed one closes the screen; after any other, the screen
     * tells why and another send can be made.
     */
    public void showPhase(WalletEngine2.SendPhase phase, String error) {
        sentTransaction = null;
        switch (SendPhaseSwitchMap.$SwitchMap$org$telegram$ui$Wallet$WalletEngine2$SendPhase[phase.ordinal()]) {
            case 1:
                showStatus(LocaleController.getString(R.string.WalletSendConfirmed, null));
                if (!isFinished) {
                    finishFragment();
                }
                break;
            case 2:
                showStatus(LocaleController.getString(R.string.WalletSendReplaced, null));
                break;
            case 3:
                showStatus(LocaleController.getString(R.string.WalletSendSeqnoConsumed, null));
                break;
            case 4:
                showStatus(LocaleController.getString(R.string.WalletSendExpired, null));
                break;
            case 5:
                showStatus(LocaleController.getString(R.string.WalletSendSuperseded, null));
                break;
            case 6:
                showStatus(LocaleController.formatString(null, null, R.string.WalletSendFailed, error));
                break;
            case 7:
                showStatus(LocaleController.getString(R.string.WalletSendCancelled, null));
                break;
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (account != currentAccount) {
            return;
        }
        if (id == NotificationCenter.walletTransferEnded) {
            if (sentTransaction != null && WalletController.isSameTransaction(sentTransaction, (TL_wallet.walletTransaction) args[0])) {
                showPhase((WalletEngine2.SendPhase) args[1], null);
            }
        } else if (id == NotificationCenter.walletStateUpdated && balanceView != null
                && shownBalance != WalletController.getInstance(currentAccount).getBalance()) {
            updateViews();
        }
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
