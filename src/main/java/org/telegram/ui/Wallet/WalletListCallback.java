package org.telegram.ui.Wallet;

import android.view.View;

import org.telegram.messenger.s10;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.UItem;

/** Taps and long presses on the rows of a page of the wallet's pager, handed to {@link #fragment}. */
public final class WalletListCallback implements s10<ListItem, View>, RecyclerListView.OnItemLongClickListener {
    public final WalletFragment fragment;

    public WalletListCallback(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ListItem item, View view) {
        fragment.onClick((UItem) item, view);
    }

    @Override
    public boolean onItemLongClick(ListItem item, View view) {
        return fragment.onLongClick((UItem) item, view);
    }
}
