package org.telegram.messenger.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.nio.charset.StandardCharsets;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SendConfirmation;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Wallet.WalletBottomSheet;
import org.telegram.ui.Wallet.WalletResultCallback;
import widget.LoadingButton;

/**
 * The send button of a send confirmation: confirms the transfer with the comment typed
 * (comments[0], trimmed; none when blank) and the encryption chosen (encrypted[0]). The button
 * spins until the answer; success closes the sheet, an error is shown as a toast on it. A comment
 * over 960 UTF-8 bytes is refused with a shake of the field.
 */
public final class SendButtonClickListener implements View.OnClickListener {
    /** The longest comment a transfer carries, in UTF-8 bytes. */
    public static final int MAX_COMMENT_BYTES = 960;

    public final LoadingButton button;
    public final EditText editText;
    public final SendConfirmation confirmation;
    public final String[] comments;
    public final boolean[] encrypted;
    public final WalletBottomSheet[] sheetHolder;
    public final ResourcesProvider resourcesProvider;

    public SendButtonClickListener(LoadingButton button, EditText editText, SendConfirmation confirmation,
            String[] comments, boolean[] encrypted, WalletBottomSheet[] sheetHolder,
            ResourcesProvider resourcesProvider) {
        this.button = button;
        this.editText = editText;
        this.confirmation = confirmation;
        this.comments = comments;
        this.encrypted = encrypted;
        this.sheetHolder = sheetHolder;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void onClick(View view) {
        if (button.loading) {
            return;
        }
        String comment = comments[0] == null ? "" : comments[0];
        if (comment.getBytes(StandardCharsets.UTF_8).length > MAX_COMMENT_BYTES) {
            AndroidUtilities.shakeView(2.0F, editText, null);
            return;
        }
        comment = comment.trim();
        AndroidUtilities.hideKeyboard(editText);
        button.setLoading(true);
        confirmation.confirm(TextUtils.isEmpty(comment) ? null : comment, encrypted[0],
                new WalletResultCallback(button, sheetHolder, resourcesProvider, 5));
    }
}
