/*
 * When tapped with kind 8, reads the account's wallet address from its WalletController, closes
 * the sheet and opens in the browser the localised buy URL with that address filled in; all its
 * state is the fields given to the constructor.
 */
package details;

import android.net.Uri;
import android.view.View;

import app.pelnerio.android.R;
import browser.Browser;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Wallet.WalletController;
import widget.LoadingButton;

/**
 * Kind 8, the receive sheet's Buy button: closes the sheet and opens the page that sells coins
 * to this account's wallet address.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final LoadingButton button;
    public final int account;
    public final BottomSheet sheet;
    public final ResourcesProvider resourcesProvider;
    public final int kind;

    public BuyClickListener(LoadingButton button, int account, BottomSheet sheet,
            ResourcesProvider resourcesProvider, int kind) {
        this.button = button;
        this.account = account;
        this.sheet = sheet;
        this.resourcesProvider = resourcesProvider;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 8 leaves the tap unhandled.
        switch (kind) {
            case 8:
                String address = WalletController.getInstance(account).getAddress();
                sheet.dismiss();
                // Uri.encode percent-escapes the address, so it goes into the URL as one value.
                Browser.openUrl(button.getContext(), LocaleController.formatString(null, null,
                        R.string.WalletBuyUrl, Uri.encode(address)));
                break;
        }
    }
}
