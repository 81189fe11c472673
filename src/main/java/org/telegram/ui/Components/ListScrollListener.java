package org.telegram.ui.Components;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.Wallet.WalletFragment;

/**
 * Scrolling of a list, by kind; {@code owner} is the screen of that kind. 24: the wallet home's
 * main list; as it scrolls, the floating card follows its slot.
 */
public class ListScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public ListScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 24) {
            ((WalletFragment) owner).updateCard();
        }
    }
}
