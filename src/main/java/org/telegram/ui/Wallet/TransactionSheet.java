package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ResourcesProvider;

/**
 * The sheet of one transaction or of a pager over the loaded transactions (see
 * WalletFragment.showTransaction). Its screen view goes to viewHolder[0], so that a pager redraws
 * the strip under the sheet while its height follows a swipe; closing it hides the keyboard that
 * a comment being edited may have opened.
 */
public final class TransactionSheet extends WalletBottomSheet {
    public final ViewGroup content;
    public final View[] viewHolder;

    /**
     * parentGroup is the view the sheet shows, content the same view as the transaction content;
     * openerContext is the context the sheet was opened from.
     */
    public TransactionSheet(Context context, ViewGroup parentGroup, ResourcesProvider resourcesProvider,
            ViewGroup content, View[] viewHolder, Context openerContext) {
        super(context, parentGroup, resourcesProvider);
        this.content = content;
        this.viewHolder = viewHolder;
        viewHolder[0] = screenView;
    }

    @Override
    public void dismiss() {
        AndroidUtilities.hideKeyboard(content);
        super.dismiss();
    }
}
