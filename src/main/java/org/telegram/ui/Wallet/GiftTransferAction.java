package org.telegram.ui.Wallet;

import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_wallet;

/** The gift sheet's Transfer action for a unique gift held as an NFT: opens the send screen for it. */
public final class GiftTransferAction implements Runnable {
    public final WalletFragment fragment;
    public final TL_stars.TL_starGiftUnique gift;
    public final TL_wallet.nftItem item;

    public GiftTransferAction(WalletFragment fragment, TL_stars.TL_starGiftUnique gift, TL_wallet.nftItem item) {
        this.fragment = fragment;
        this.gift = gift;
        this.item = item;
    }

    @Override
    public void run() {
        fragment.presentFragment(new WalletScreen(item));
    }
}
