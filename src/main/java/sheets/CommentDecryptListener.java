package sheets;

import android.view.View;

import bubbles.BubbleTextView;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Emoji;
import org.telegram.messenger.ResultCallback;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Components.ToastFactory;
import org.telegram.ui.Wallet.WalletBottomSheet;
import org.telegram.ui.Wallet.WalletController;

/**
 * Tap on the hidden comment of a transaction: asks the wallet to decrypt it with the peer's
 * address, then shows the plain text in place of the hidden one. decrypting[0] blocks a second
 * request while one runs; a failure is shown as an error toast on the sheet and the comment stays
 * hidden, so it can be tapped again.
 */
public final class CommentDecryptListener implements View.OnClickListener {
    public final boolean[] decrypting;
    public final WalletBottomSheet[] sheetHolder;
    public final ResourcesProvider resourcesProvider;
    public final BubbleTextView commentView;
    public final TL_wallet.walletTransaction transaction;
    public final int account;
    public final String address;

    public CommentDecryptListener(boolean[] decrypting, WalletBottomSheet[] sheetHolder,
            ResourcesProvider resourcesProvider, BubbleTextView commentView, TL_wallet.walletTransaction transaction,
            int account, String address) {
        this.decrypting = decrypting;
        this.sheetHolder = sheetHolder;
        this.resourcesProvider = resourcesProvider;
        this.commentView = commentView;
        this.transaction = transaction;
        this.account = account;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        if (decrypting[0]) {
            return;
        }
        decrypting[0] = true;
        WalletController.getInstance(account).decryptComment(transaction, address, new DecryptResult());
    }

    /** Gets the plain comment, or null and an error text. */
    public final class DecryptResult implements ResultCallback<String, String> {
        @Override
        public void onResult(String text, String error) {
            decrypting[0] = false;
            if (text == null) {
                new ToastFactory(sheetHolder[0].containerView, resourcesProvider).showError(error, false);
                return;
            }
            commentView.setOnClickListener(null);
            commentView.setClickable(false);
            commentView.allowLinks = true;
            commentView.setText(Emoji.replaceEmoji(text, commentView.getPaint().getFontMetricsInt(), false,
                    null, 0));
            commentView.setTextIsSelectable(true);
            commentView.setPadding(AndroidUtilities.dp(19.0F), AndroidUtilities.dp(9.0F),
                    AndroidUtilities.dp(15.0F), AndroidUtilities.dp(8.0F));
        }
    }
}
