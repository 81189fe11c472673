/*
 * The adapter turns a transaction list into pager pages. getItemCount reads the shared list's size
 * on each call, so the page count follows changes to that list. createView makes an empty frame
 * with the sheet background's side padding, and bindView fills it with a fresh transaction view
 * for the position.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import layout.LayoutHelper;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.Components.ViewPagerFixed;

/**
 * Pages of the transactions pager: one transaction view (WalletFragment.createTransactionView,
 * for viewing) per transaction of the list, in a frame inset by the sheet background's padding.
 */
public final class TransactionsPagerAdapter extends ViewPagerFixed.Adapter {
    /**
     * Untyped list: bindView casts each element to walletTransaction, so any other element type
     * throws there.
     */
    public final ArrayList items;
    public final Context context;
    public final ResourcesProvider resourcesProvider;
    public final Rect padding;
    public final int account;
    public final WalletBottomSheet[] sheetHolder;

    public TransactionsPagerAdapter(ArrayList items, Context context, ResourcesProvider resourcesProvider,
            Rect padding, int account, WalletBottomSheet[] sheetHolder) {
        this.items = items;
        this.context = context;
        this.resourcesProvider = resourcesProvider;
        this.padding = padding;
        this.account = account;
        this.sheetHolder = sheetHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public View createView(int viewType) {
        FrameLayout page = new FrameLayout(context);
        // Only the left and right padding are applied; top and bottom stay 0.
        page.setPadding(padding.left, 0, padding.right, 0);
        return page;
    }

    @Override
    public void bindView(View view, int position, int viewType) {
        FrameLayout page = (FrameLayout) view;
        // Frames are reused across positions, so the previous transaction's view has to be removed
        // before the new one is added.
        page.removeAllViews();
        page.addView(WalletFragment.createTransactionView(context, account,
                (TL_wallet.walletTransaction) items.get(position), null, null, null, null, resourcesProvider,
                sheetHolder, false), LayoutHelper.createFrame(-1.0F, -2.0F));
    }
}
