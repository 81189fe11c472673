/*
 * Builds a confirm sheet for a bot's wallet request and, once the user approves, checks the chosen
 * account's two-step password and starts signing the transfer. Control runs from run to select
 * (Confirm button), then to checkPassword (pay button), then to sign, which hands the work to the
 * wallet's queue. The sheet's dismiss listener and the selection dialog's dismiss listener both
 * reach answer, so the private answered flag keeps the callback to at most one call. The handled
 * array is the only state shared with outside code.
 */
package callbacks;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.R;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Wallet.KeyHandle;
import org.telegram.ui.Wallet.StorageException;
import org.telegram.ui.Wallet.TonConnectSelectionDialog;
import org.telegram.ui.Wallet.TonConnectTransfer;
import org.telegram.ui.Wallet.WalletAccount;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletKeyTask;
import org.telegram.ui.Wallet.WalletKeys;
import org.telegram.ui.Wallet.WalletManager;
import org.telegram.ui.Wallet.WalletPageItem;
import org.telegram.ui.Wallet.WalletPagerSheet;
import org.telegram.ui.Wallet.WalletRequests;

import layout.LayoutHelper;
import widget.LoadingButton;

/**
 * A wallet bot's widget call, run once the wallet is known: the bot's request (the call's
 * "data", a TON Connect sendTransaction) shows in a sheet; Confirm opens the
 * {@link TonConnectSelectionDialog}, where the user picks the account and types the two-step
 * password. The password checked (account.checkPassword), the account's wallet phrase is opened
 * and {@link WalletKeyTask} derives the key and hands the transfer on to be signed and sent.
 * {@code callback} gets the sent transfer (the wallet's address and the message hash) as JSON,
 * or null when the sheet closes without one. {@code handled} is shared with the timeout, so only
 * one of them answers.
 */
public final class WalletRequestTask implements Runnable {
    /**
     * One-element flag shared with the timeout. Whichever of the two sets it first is the one that
     * handles the request.
     */
    public final boolean[] handled;
    public final Context context;
    public final int currentAccount;
    public final TLRPC.User bot;
    public final JSONObject data;
    public final ThemeDelegate resourcesProvider;
    public final ResultCallback2 callback;
    /**
     * Needed because a successful send answers with the JSON and then dismisses the sheet, whose
     * dismiss listener calls answer(null) a second time.
     */
    private boolean answered;

    public WalletRequestTask(boolean[] handled, Context context, int currentAccount, TLRPC.User bot, JSONObject data,
                             ThemeDelegate resourcesProvider, ResultCallback2 callback) {
        this.handled = handled;
        this.context = context;
        this.currentAccount = currentAccount;
        this.bot = bot;
        this.data = data;
        this.resourcesProvider = resourcesProvider;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (handled[0]) {
            return;
        }
        // Set before any other work, so a timeout that runs later sees the request as taken and
        // does nothing.
        handled[0] = true;
        WalletRequests.pendingRequests.remove(this);
        TonConnectTransfer transfer;
        try {
            // A missing "data" key gives an empty string through optString. A payload that throws
            // JSONException leaves transfer null, and the check below then answers null.
            transfer = new TonConnectTransfer("@" + bot.username, data.optString("data").getBytes(StandardCharsets.UTF_8), new byte[0]);
        } catch (JSONException e) {
            transfer = null;
        }
        // Any of these answers null at once, with no sheet: an unparsed payload, a transfer with
        // no messages, no wallet on this account, or no launch activity.
        if (transfer == null || transfer.transaction.messages.isEmpty() || !WalletController.getInstance(currentAccount).hasWallet()
                || LaunchActivity.T() == null) {
            answer(null);
            return;
        }
        TextView text = new TextView(context);
        text.setTextSize(16);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Theme.getColor(Theme.key_windowText, resourcesProvider));
        // Only the first message's amount and recipient are shown, even when the transaction holds
        // more than one message.
        text.setText(bot.first_name + " " + LocaleController.getString(R.string.TonConnectRequestText, null) + "\n"
                + LocaleController.formatString(null, null, R.string.TonConnectAmount,
                        WalletController.formatAmount(transfer.transaction.messages.get(0).amount, false)) + "\n"
                + LocaleController.formatString(null, null, R.string.TonConnectRecipient, transfer.transaction.messages.get(0).address));
        text.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(28), AndroidUtilities.dp(24), AndroidUtilities.dp(84));
        WalletPageItem page = new WalletPageItem(context);
        page.addView(text, LayoutHelper.createFrame(-1, -2, Gravity.TOP));
        WalletPagerSheet sheet = new WalletPagerSheet(context, resourcesProvider, page);

        LinearLayout buttons = new LinearLayout(context);
        // The bottom padding adds the navigation bar height to the 12 dp.
        buttons.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16),
                AndroidUtilities.dp(12) + AndroidUtilities.navigationBarHeight);
        LoadingButton cancelButton = MathUtils.createButton(10, context, resourcesProvider, false);
        cancelButton.setText(LocaleController.getString(R.string.TonConnectDecline, null));
        cancelButton.setOnClickListener(v -> sheet.dismiss());
        LoadingButton confirmButton = MathUtils.createButton(10, context, resourcesProvider, true);
        confirmButton.setText(LocaleController.getString(R.string.TonConnectConfirm, null));
        // A copy for the lambda, since transfer is assigned in both the try and the catch and so
        // is not effectively final.
        TonConnectTransfer request = transfer;
        confirmButton.setOnClickListener(v -> select(sheet, request));
        buttons.addView(cancelButton, LayoutHelper.createLinear(0, 48, 1f, Gravity.CENTER_VERTICAL, 0, 0, 4, 0));
        buttons.addView(confirmButton, LayoutHelper.createLinear(0, 48, 1f, Gravity.CENTER_VERTICAL, 4, 0, 0, 0));
        sheet.setBottomView(buttons);
        // Every way the sheet closes reaches this, including Decline and the dismiss after a
        // success. After a success answered is already set, so this call does nothing.
        sheet.setDismissListener(() -> answer(null));
        sheet.show();
    }

    /** The account pick and password; once the transfer went, the widget gets it and the sheet closes. */
    private void select(WalletPagerSheet sheet, TonConnectTransfer transfer) {
        TonConnectSelectionDialog dialog = new TonConnectSelectionDialog(context, resourcesProvider, currentAccount);
        dialog.payButton.setOnClickListener(v -> {
            dialog.payButton.setLoading(true);
            checkPassword(dialog, sheet, transfer);
        });
        // If the dialog closes without a sent transfer, nothing happens here, so the confirm sheet
        // stays open and the user can retry or decline.
        dialog.setDismissListener(() -> {
            if (dialog.sent != null) {
                JSONObject result = new JSONObject();
                try {
                    // The address comes from the account picked in the dialog, which may not be
                    // currentAccount.
                    result.put("address", WalletController.getInstance(dialog.account).getAddress());
                    result.put("hash", dialog.sent.msg_hash);
                } catch (JSONException ignored) {
                }
                answer(result.toString());
                sheet.dismiss();
            }
        });
        dialog.show();
    }

    /** Checks the typed two-step password of the picked account; a wrong one is refused in the dialog. */
    private void checkPassword(TonConnectSelectionDialog dialog, WalletPagerSheet sheet, TonConnectTransfer transfer) {
        // The account and password are read once, at the click, so edits made in the dialog while
        // the requests run do not affect this check.
        int account = dialog.account;
        String password = dialog.passwordView.getText().toString();
        ConnectionsManager connections = ConnectionsManager.getInstance(account);
        // This first request fetches the password state, whose current_salt is used to hash the
        // typed password.
        connections.sendRequest(new TL_account.getPassword(), (state, stateError) -> {
            if (stateError != null) {
                // Network callbacks are posted to the UI thread before they touch the dialog.
                AndroidUtilities.runOnUIThread(() -> dialog.showError(stateError.text));
                return;
            }
            TL_account.checkPassword request = new TL_account.checkPassword();
            byte[] salt = state instanceof TL_account.Password ? ((TL_account.Password) state).current_salt : null;
            // If the state has no salt, an empty hash is sent, so the server decides the outcome,
            // for example with PASSWORD_MISSING.
            request.password_hash = salt != null ? WalletKeys.derive(password, salt) : new byte[0];
            connections.sendRequest(request, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                if (error == null) {
                    sign(dialog, sheet, transfer, account);
                } else if ("PASSWORD_HASH_INVALID".equals(error.text)) {
                    dialog.showError(LocaleController.getString(R.string.TwoStepPasswordWrong, null));
                } else {
                    dialog.showError("PASSWORD_MISSING".equals(error.text)
                            ? LocaleController.getString(R.string.TonConnectPasswordMissing, null) : error.text);
                }
            }));
        });
    }

    /** Opens the account's wallet phrase; WalletKeyTask derives the key from it on the wallet's queue. */
    private void sign(TonConnectSelectionDialog dialog, WalletPagerSheet sheet, TonConnectTransfer transfer, int account) {
        WalletManager walletManager = WalletManager.getInstance(account);
        // The unlock runs only once the wallet manager has its wallet ready. A null key shows
        // keyError in the dialog and stops there.
        walletManager.runWithWallet(() -> walletManager.unlock((key, keyError) -> {
            if (key == null) {
                dialog.showError((String) keyError);
                return;
            }
            KeyHandle phrase = (KeyHandle) key;
            // Key derivation and signing run on the wallet's own queue, not on the UI thread.
            walletManager.enqueue(() -> {
                try {
                    WalletAccount walletAccount = walletManager.getAccount();
                    // The phrase's secret bytes are decoded as UTF-8 text for the key task. That
                    // task runs synchronously here, inside the queued job.
                    new WalletKeyTask(walletAccount, new String(phrase.secret, StandardCharsets.UTF_8), walletAccount.salt, dialog,
                            walletManager.engine, transfer, bot, account, walletManager, sheet, resourcesProvider).run();
                } catch (StorageException e) {
                    // A storage failure is shown in the dialog on the UI thread.
                    AndroidUtilities.runOnUIThread(() -> dialog.showError(e.getMessage()));
                } finally {
                    // The phrase handle is closed whether the task finished or threw.
                    phrase.close();
                }
            });
        }, false, true));
    }

    private void answer(String result) {
        // The first result wins. For example, a success answers the JSON, and the later
        // answer(null) from the sheet's dismissal is ignored.
        if (!answered) {
            answered = true;
            callback.onResult(result);
        }
    }
}
