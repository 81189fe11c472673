package callbacks;

import android.content.Context;

import org.json.JSONObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.ResultCallback2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletRequests;

/**
 * A wallet bot's widget call, run once the wallet is known: the user is asked whether the bot may
 * use the wallet. Allowed, {@code callback} gets the wallet's address and balance as JSON;
 * declined, null. {@code handled} is shared with the timeout, so only one of them answers.
 */
public final class WalletRequestTask implements Runnable {
    public final boolean[] handled;
    public final Context context;
    public final int currentAccount;
    public final TLRPC.User bot;
    public final JSONObject data;
    public final ThemeDelegate resourcesProvider;
    public final ResultCallback2 callback;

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
        handled[0] = true;
        WalletRequests.pendingRequests.remove(this);
        WalletController wallet = WalletController.getInstance(currentAccount);
        BaseFragment fragment = LaunchActivity.T();
        if (!wallet.hasWallet() || fragment == null) {
            callback.onResult(null);
            return;
        }
        boolean[] answered = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(0, context, resourcesProvider);
        builder.alertDialog.title = LocaleController.getString(R.string.WidgetWalletRequestTitle, null);
        builder.alertDialog.message = LocaleController.formatString(null, null, R.string.WidgetWalletRequestText,
                bot.first_name, data.optString("data"));
        builder.setPositiveButton(LocaleController.getString(R.string.WidgetWalletRequestAllow, null), (dialog, which) -> {
            answered[0] = true;
            JSONObject result = new JSONObject();
            try {
                result.put("address", wallet.getAddress());
                result.put("balance", wallet.getBalance());
            } catch (Exception ignored) {
            }
            callback.onResult(result.toString());
        });
        builder.setNegativeButton(LocaleController.getString(R.string.WidgetWalletRequestDecline, null), null);
        AlertDialog dialog = builder.alertDialog;
        dialog.setOnDismissListener(d -> {
            if (!answered[0]) {
                answered[0] = true;
                callback.onResult(null);
            }
        });
        fragment.showDialog(dialog);
    }
}
