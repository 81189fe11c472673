package app.animation;

import android.app.Activity;
import android.content.Context;

import app.pelnerio.android.R;

import org.json.JSONObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.z10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

import webapp.WebAppThemes;

/**
 * The purchases of stars (or of TON) of an account. A purchase asks the server for the form of
 * its invoice; the form then waits to be paid, and the purchase's callback is told of a failure.
 */
public class StarsPaymentsManager {
    private static final StarsPaymentsManager[][] instances = new StarsPaymentsManager[2][UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    /** The manager of TON, not of stars. */
    public final boolean ton;
    /** The form waiting to be paid, its invoice, where the purchase started, and who is told its outcome; null while none waits. */
    public TLRPC.payments_PaymentForm pendingForm;
    public TLRPC.TL_inputInvoiceStars pendingInvoice;
    public String pendingSource;
    public z10<String> pendingCallback;

    protected StarsPaymentsManager(int account, boolean ton) {
        this.currentAccount = account;
        this.ton = ton;
    }

    public static StarsPaymentsManager getInstance(int account, boolean ton) {
        synchronized (instances) {
            StarsPaymentsManager[] row = instances[ton ? 1 : 0];
            if (row[account] == null) {
                row[account] = new StarsPaymentsManager(account, ton);
            }
            return row[account];
        }
    }

    /** The account's subscriptions as last loaded by {@link #reload}. */
    public final java.util.ArrayList<TL_stars.StarsSubscription> subscriptions = new java.util.ArrayList<>();

    /** Loads the account's subscriptions again (after one was renewed or cancelled). */
    public void reload() {
        TL_stars.getStarsSubscriptions req = new TL_stars.getStarsSubscriptions();
        req.ton = ton;
        org.telegram.tgnet.ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (response instanceof TL_stars.starsSubscriptions) {
                org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
                    subscriptions.clear();
                    subscriptions.addAll(((TL_stars.starsSubscriptions) response).subscriptions);
                });
            }
        });
    }

    /** The colours of the screen on top, which payment forms take. */
    public static ThemeDelegate getThemeProvider() {
        BaseFragment fragment = LaunchActivity.T();
        return fragment != null ? fragment.getResourceProvider() : null;
    }

    /** Tells the user that stars can't be bought in this app. */
    public static void showUnsupportedDialog(Context context, ThemeDelegate resourcesProvider) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.alertDialog.title = LocaleController.getString(R.string.StarsUnavailableTitle, null);
        builder.alertDialog.message = LocaleController.getString(R.string.StarsUnavailableText, null);
        builder.setPositiveButton(LocaleController.getString(R.string.DorveNoAlertOk, null), null);
        builder.show();
    }

    /**
     * Buys the stars of {@code option} for the account, unless purchases are locked for it;
     * {@code whenDone} gets the error text of a failure. {@code purchaseSource}: where the
     * purchase started, or null.
     */
    public void buyStars(Activity activity, TL_stars.TL_starsTopupOption option, z10<String> whenDone, String purchaseSource) {
        if (MessagesController.getInstance(currentAccount).m7) {
            showUnsupportedDialog(activity, getThemeProvider());
            return;
        }
        TLRPC.TL_inputStorePaymentStarsTopup purpose = new TLRPC.TL_inputStorePaymentStarsTopup();
        purpose.stars = option.stars;
        purpose.currency = option.currency;
        purpose.amount = option.amount;
        TLRPC.TL_inputInvoiceStars invoice = new TLRPC.TL_inputInvoiceStars();
        invoice.purpose = purpose;
        TLRPC.TL_payments_getPaymentForm req = new TLRPC.TL_payments_getPaymentForm();
        req.invoice = invoice;
        JSONObject themeParams = WebAppThemes.makeThemeParams(getThemeProvider(), false);
        if (themeParams != null) {
            req.theme_params = new TLRPC.TL_dataJSON();
            req.theme_params.data = themeParams.toString();
            req.flags |= 1;
        }
        pendingSource = purchaseSource;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, new PaymentFormCallback(this, whenDone, invoice, 4));
    }
}
