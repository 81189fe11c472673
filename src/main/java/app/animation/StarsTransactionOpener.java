/*
 * Dismisses the dialog in slot 0 of dialogs, then opens a chat for a stars transaction in the
 * current fragment. States 0, 1 and 2 and every other value outside 0 to 3 do the same thing. They
 * open the transaction's giveaway post when its flag bit is set, and otherwise open the dialog
 * itself. State 3, fixed by the second constructor, opens the chat at the transaction's msg_id
 * instead.
 */
package app.animation;

import android.os.Bundle;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;

public final class StarsTransactionOpener implements Runnable {

    /**
     * The first constructor takes this value from its caller. The second constructor always uses
     * 3.
     */
    public final int state;

    public final AlertDialog[] dialogs;
    public final long dialogId;
    public final TL_stars.StarsTransaction transaction;

    public StarsTransactionOpener(AlertDialog[] dialogs, TL_stars.StarsTransaction transaction, long dialogId, int state) {
        this.state = state;
        this.dialogs = dialogs;
        this.dialogId = dialogId;
        this.transaction = transaction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.state) {
            case 0:
                AlertDialog[] alertDialogArr = this.dialogs;
                // Slot 0 is dismissed without a null check, so the caller must fill it before run.
                alertDialogArr[0].dismiss();
                // When T() returns null the dialog is still closed, but no chat opens.
                BaseFragment baseFragmentT = LaunchActivity.T();
                if (baseFragmentT != null) {
                    // flag 0x2000 means the transaction carries a giveaway post id
                    if ((this.transaction.flags & 8192) != 0) {
                        baseFragmentT.presentFragment(ChatActivity.ofGiveawayPost(this.transaction.giveaway_post_id, this.dialogId));
                    } else {
                        baseFragmentT.presentFragment(ChatActivity.ofDialog(this.dialogId));
                    }
                }
                break;
            case 1:
                AlertDialog[] alertDialogArr2 = this.dialogs;
                alertDialogArr2[0].dismiss();
                BaseFragment baseFragmentT2 = LaunchActivity.T();
                if (baseFragmentT2 != null) {
                    if ((this.transaction.flags & 8192) != 0) {
                        baseFragmentT2.presentFragment(ChatActivity.ofGiveawayPost(this.transaction.giveaway_post_id, this.dialogId));
                    } else {
                        baseFragmentT2.presentFragment(ChatActivity.ofDialog(this.dialogId));
                    }
                }
                break;
            case 2:
                AlertDialog[] alertDialogArr3 = this.dialogs;
                alertDialogArr3[0].dismiss();
                BaseFragment baseFragmentT3 = LaunchActivity.T();
                if (baseFragmentT3 != null) {
                    if ((this.transaction.flags & 8192) != 0) {
                        baseFragmentT3.presentFragment(ChatActivity.ofGiveawayPost(this.transaction.giveaway_post_id, this.dialogId));
                    } else {
                        baseFragmentT3.presentFragment(ChatActivity.ofDialog(this.dialogId));
                    }
                }
                break;
            case 3:
                AlertDialog[] alertDialogArr4 = this.dialogs;
                alertDialogArr4[0].dismiss();
                BaseFragment baseFragmentT4 = LaunchActivity.T();
                if (baseFragmentT4 != null) {
                    Bundle bundle = new Bundle();
                    // chat_id is the negated dialog id. Example: a dialogId of -123 gives chat_id
                    // 123.
                    bundle.putLong("chat_id", -this.dialogId);
                    // message_id comes from the transaction, so the chat opens at that message
                    // rather than at a giveaway post.
                    bundle.putInt("message_id", this.transaction.msg_id);
                    baseFragmentT4.presentFragment(new ChatActivity(bundle));
                }
                break;
            // Any state not matched above, including negative values, behaves like states 0 to 2.
            default:
                AlertDialog[] alertDialogArr5 = this.dialogs;
                alertDialogArr5[0].dismiss();
                BaseFragment baseFragmentT5 = LaunchActivity.T();
                if (baseFragmentT5 != null) {
                    if ((this.transaction.flags & 8192) != 0) {
                        baseFragmentT5.presentFragment(ChatActivity.ofGiveawayPost(this.transaction.giveaway_post_id, this.dialogId));
                    } else {
                        baseFragmentT5.presentFragment(ChatActivity.ofDialog(this.dialogId));
                    }
                }
                break;
        }
    }

    /**
     * Always fixes state 3. This is the only path to the chat_id and message_id branch.
     */
    public StarsTransactionOpener(AlertDialog[] dialogs, long dialogId, TL_stars.StarsTransaction transaction) {
        this.state = 3;
        this.dialogs = dialogs;
        this.transaction = transaction;
        this.dialogId = dialogId;
    }
}
