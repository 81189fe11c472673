package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

import layout.LayoutHelper;
import widget.LoadingButton;

/**
 * The dialog in which a bot's page, asking over TON Connect, has the user pick the wallet to
 * answer with: a row per signed-in account, the two-step password and Pay; the work done with
 * that wallet's key stops once it is dismissed.
 */
public class TonConnectSelectionDialog extends BottomSheet implements KeyCallback {
    /** The user closed the dialog. */
    public boolean dismissed;
    /** The account picked, {@code account} at the start. */
    public int account;
    public final EditText passwordView;
    public final TextView errorView;
    public final LoadingButton payButton;
    /** The transfer the server took from the picked account; null until then. */
    public TL_wallet.walletTransaction sent;

    public TonConnectSelectionDialog(Context context, ThemeDelegate resourcesProvider, int account) {
        super(1, context, resourcesProvider, true);
        this.account = account;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(24), AndroidUtilities.dp(16), AndroidUtilities.dp(24), AndroidUtilities.dp(16));
        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTypeface(AndroidUtilities.getBoldTypeface());
        titleView.setTextColor(Theme.getColor(Theme.key_windowText, resourcesProvider));
        titleView.setText(LocaleController.getString(R.string.TonConnectSelectAccount, null));
        layout.addView(titleView);

        RadioGroup accounts = new RadioGroup(context);
        for (int a = 0; a < UserConfig.MAX_ACCOUNT_COUNT; a++) {
            if (UserConfig.getInstance(a).isClientActivated()) {
                RadioButton row = new RadioButton(context);
                row.setId(a + 1);
                row.setText(UserObject.getUserName(UserConfig.getInstance(a).getCurrentUser()));
                row.setTextColor(Theme.getColor(Theme.key_windowText, resourcesProvider));
                int index = a;
                row.setOnClickListener(v -> this.account = index);
                accounts.addView(row, LayoutHelper.createLinear(-1, 48));
            }
        }
        accounts.check(account + 1);
        layout.addView(accounts, LayoutHelper.createLinear(-1, -2, 0, 0, 8, 0, 0));

        passwordView = new EditText(context);
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordView.setHint(LocaleController.getString(R.string.TonConnectPassword, null));
        layout.addView(passwordView, LayoutHelper.createLinear(-1, -2, 0, 0, 8, 0, 0));

        errorView = new TextView(context);
        errorView.setTextColor(Theme.getColor(Theme.key_text_RedRegular, resourcesProvider));
        errorView.setVisibility(View.GONE);
        layout.addView(errorView, LayoutHelper.createLinear(-1, -2, 0, 0, 4, 0, 0));

        payButton = MathUtils.createButton(10, context, resourcesProvider, true);
        payButton.setText(LocaleController.getString(R.string.TonConnectPay, null));
        layout.addView(payButton, LayoutHelper.createLinear(-1, 48, 0, 0, 12, 0, 0));
        customView = layout;
    }

    /** Shows why the payment did not go and lets it be tried again. */
    public void showError(String text) {
        payButton.setLoading(false);
        errorView.setText(text);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        dismissed = true;
        super.dismiss();
    }
}
