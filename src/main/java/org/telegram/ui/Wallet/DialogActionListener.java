/*
 * Handles a dialog button tap in one of three ways chosen by kind, and casts target, data and
 * extra to whatever that kind expects. Kind 0 may reset the wallet controller, then shows a wallet
 * prompt whose callback knows this settings fragment and the one below it in the stack. Kind 1
 * shows progress on the tapped button and unlocks the wallet to fetch the backup phrase before
 * backup is turned off. Any other kind checks and saves a transfer comment on a WalletFragment2.
 * Pairing a kind with objects of other types fails with ClassCastException on the casts.
 */
package org.telegram.ui.Wallet;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import common.IndexedAction;
import dialogs.DialogButton;
import flows.WalletAction;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.DialogButtonListener;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Components.ItemListFragment;
import org.telegram.ui.FragmentTask;
import app.ephemeral.VisibilityToggle;

public final class DialogActionListener implements DialogButtonListener {
    public final int kind;
    public final ItemListFragment target;
    public final Object data;
    public final Object extra;

    public DialogActionListener(ItemListFragment target, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(ActionDialog alertDialog, int i) {
        switch (this.kind) {
            case 0:
                WalletSettingsFragment fragment = (WalletSettingsFragment) this.target;
                Boolean isRouting = (Boolean) this.data;
                WalletManager walletManager = (WalletManager) this.extra;

                // The controller is reset only when data is false; a null data fails here on
                // unboxing.
                if (!isRouting) {
                    walletManager.controller.reset();
                }
                BaseFragment parentFragment = null;
                // The fragment below is the second one from the top of the stack; it stays null
                // when there is no parent layout or only one fragment.
                if (fragment.getParentLayout() != null && fragment.getParentLayout().getFragmentStack().size() > 1) {
                    parentFragment = (BaseFragment) fragment.getParentLayout().getFragmentStack().get(fragment.getParentLayout().getFragmentStack().size() - 2);
                }
                FragmentTask callback = new FragmentTask(15, fragment, parentFragment);
                // The FragmentTask travels through WalletAction, so the prompt's result can act on
                // both this fragment and the one below it.
                WalletPrompts.show(walletManager.context, new IndexedAction(10), null, null, null, new WalletAction(5, walletManager, callback), false, true, new VisibilityToggle(null, 2));
                break;
            case 1:
                WalletSettingsFragment fragment2 = (WalletSettingsFragment) this.target;
                WalletManager walletManager2 = (WalletManager) this.extra;
                WalletAccount account = (WalletAccount) this.data;
                // The tapped button shows progress while the unlock runs; the
                // SettingsResultCallback gets the fragment and this cell.
                DialogButton cell = alertDialog.getButton(i, true, true);
                cell.startProgress();
                SettingsResultCallback walletTokenCallback = new SettingsResultCallback(fragment2, cell, 2);
                WalletManager.log("disable backup: getting phrase...");
                // The unlock result goes to a WalletCallback that holds the manager, the
                // SettingsResultCallback and the account.
                walletManager2.unlock(new WalletCallback((Object) walletManager2, (Object) walletTokenCallback, (Object) account, 1), false, true);
                break;
            default:
                WalletFragment2 fragment3 = (WalletFragment2) this.target;
                CommentEditText comment = (CommentEditText) this.data;
                CheckBoxCell cell3 = (CheckBoxCell) this.extra;

                // The limit counts UTF-8 bytes, not characters, and is checked before trimming:
                // 480 two-byte letters make exactly 960 bytes and pass, 481 fail.
                if (comment.getText().toString().getBytes(StandardCharsets.UTF_8).length > 960) {
                    // The shake offset changes sign on each failed try, so repeated shakes go the
                    // opposite way; the dialog stays open to let the user edit.
                    AndroidUtilities.shakeView(fragment3.shakeOffset = -fragment3.shakeOffset, comment, null);
                    return;
                }

                String text = comment.getText().toString().trim();
                // Text that is empty or only whitespace is stored as null.
                fragment3.comment = !TextUtils.isEmpty(text) ? text : null;
                // A checked box means the comment is not plain.
                fragment3.plainComment = !cell3.isChecked();

                if (TextUtils.isEmpty(fragment3.comment)) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the comment row shows only when a
                    // comment exists.
                    fragment3.commentView.setVisibility(8);
                } else {
                    fragment3.commentView.setText(fragment3.comment);
                    fragment3.commentView.setVisibility(0);
                }
                fragment3.updateViews();
                // Views are refreshed before the dialog is dismissed, and the button is refreshed
                // after.
                alertDialog.dismiss();
                fragment3.updateButton();
                break;
        }
    }

    /**
     * A shortcut for kind 1 that puts the manager in extra and the account in data, as the kind 1
     * branch expects.
     */
    public DialogActionListener(WalletSettingsFragment fragment, WalletManager walletManager, WalletAccount account) {
        this.kind = 1;
        this.target = fragment;
        this.extra = walletManager;
        this.data = account;
    }
}
