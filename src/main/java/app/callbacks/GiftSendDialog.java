package app.callbacks;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The sheet that sends a gift to the dialog {@link #dialogId}; {@link #onSent} runs once it is sent. */
public abstract class GiftSendDialog extends BottomSheet {
    public final int currentAccount;
    public final long dialogId;
    public Runnable onSent;

    public GiftSendDialog(Context context, int currentAccount, long dialogId, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
    }
}
