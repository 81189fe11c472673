package org.telegram.ui.Wallet;

import org.telegram.tgnet.tl.TL_wallet;

/** The gift sheet's Remove action: takes the NFT off the wallet screen's NFT list. */
public final class GiftRemoveAction implements Runnable {
    public final WalletFragment fragment;
    public final TL_wallet.nftItem item;

    public GiftRemoveAction(WalletFragment fragment, TL_wallet.nftItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        fragment.nftLoader.items.remove(item);
        fragment.updateLists(true);
    }
}
