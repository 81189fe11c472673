package org.telegram.ui.Wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;
import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import widget.LoadingButton;

/**
 * Transfer of one NFT: shows the NFT it is given and takes the recipient's address, typed or
 * pasted (an address on the clipboard is offered). The button checks that the wallet is still the
 * one the screen started with (WalletResultCallback kind 7), estimates the fee and shows the
 * transfer to confirm.
 */
public class WalletScreen extends BaseFragment {
    public final TL_wallet.nftItem nftItem;
    /** The wallet's address when the screen opened; a send from another wallet is refused. */
    public String senderAddress;
    public boolean destroyed;
    /** A send is being prepared; the button is busy. */
    public boolean sending;
    public LoadingButton sendButton;
    /** Calls off the send being prepared. */
    public Runnable pendingTask;

    private EditText addressField;
    private TextView pasteView;
    private PrimaryClipListener clipListener;

    public WalletScreen(TL_wallet.nftItem nftItem) {
        this.nftItem = nftItem;
    }

    /** The recipient's address as typed. */
    public String getRecipient() {
        return addressField != null ? addressField.getText().toString().trim() : "";
    }

    @Override
    public boolean onFragmentCreate() {
        senderAddress = WalletController.getInstance(currentAccount).getAddress();
        return super.onFragmentCreate();
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        TextView nameView = new TextView(context);
        nameView.setTextSize(20);
        nameView.setText(TextUtils.isEmpty(nftItem.name) ? LocaleController.getString(R.string.WalletNftUntitled, null) : nftItem.name);
        layout.addView(nameView, LayoutHelper.createLinear(-1, -2));
        addressField = new EditText(context);
        addressField.setHint(LocaleController.getString(R.string.WalletRecipientHint, null));
        addressField.setSingleLine(true);
        addressField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(WalletController.parseAddress(getRecipient()) != null);
            }
        });
        layout.addView(addressField, LayoutHelper.createLinear(-1, -2, 0, 0, 16, 0, 0));
        pasteView = new TextView(context);
        pasteView.setVisibility(View.GONE);
        pasteView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        pasteView.setOnClickListener(v -> addressField.setText(pasteView.getTag().toString()));
        layout.addView(pasteView, LayoutHelper.createLinear(-1, -2));
        sendButton = new LoadingButton(context, getResourceProvider(), true);
        sendButton.setText(LocaleController.getString(R.string.WalletNftTransfer, null), false, false);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> send());
        layout.addView(sendButton, LayoutHelper.createLinear(-1, 48, 0, 0, 16, 0, 0));
        fragmentView = layout;
        ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipListener != null) {
            clipboard.removePrimaryClipChangedListener(clipListener);
        }
        clipListener = new PrimaryClipListener(this);
        clipboard.addPrimaryClipChangedListener(clipListener);
        checkClipboard(false);
        return fragmentView;
    }

    /** Offers the clipboard's text to paste as the recipient when it is an address other than the one typed. */
    public void checkClipboard(boolean animated) {
        if (pasteView == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).getText() : null;
        String address = text != null ? text.toString().trim() : null;
        boolean offer = WalletController.parseAddress(address) != null && !address.equals(getRecipient());
        if (offer) {
            pasteView.setTag(address);
            pasteView.setText(LocaleController.formatString(null, null, R.string.WalletPasteAddress, address));
        }
        pasteView.setVisibility(offer ? View.VISIBLE : View.GONE);
    }

    private void send() {
        if (sending) {
            return;
        }
        sending = true;
        sendButton.setLoading(true);
        WalletController controller = WalletController.getInstance(currentAccount);
        controller.runWithWallet(() -> new WalletResultCallback(this, controller, null).onResult(controller.getAddress()));
    }

    @Override
    public void onFragmentDestroy() {
        destroyed = true;
        if (pendingTask != null) {
            pendingTask.run();
            pendingTask = null;
        }
        if (clipListener != null) {
            ClipboardManager clipboard = (ClipboardManager) ApplicationLoader.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.removePrimaryClipChangedListener(clipListener);
        }
        super.onFragmentDestroy();
    }
}
