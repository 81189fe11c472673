package org.telegram.ui.Wallet;

import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.BulletinFactory;

/**
 * The wallet home's deferred steps, by kind: 0 the backup row (opens the action's link), 1 the
 * pending row (scrolls to the transactions), 2 the balance row (the receive sheet, to move the
 * balance into the wallet), 3 the NFT loader changed (tabs and pages follow), 4 the collapsed card
 * goes back, 5 and 6 the transactions and NFT pages load more if near their end, 8 the scanner
 * closed, 9 the card overlay moves into the action bar, 10 the card is placed again, 11 a link no
 * handler took, 12 the action rows changed height (the card follows).
 */
public final class FragmentRunnable implements Runnable {
    public final WalletFragment fragment;
    public final int kind;

    public FragmentRunnable(WalletFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        WalletFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                WalletFragment.openActionUrl(fragment);
                break;
            case 1:
                if (fragment.listView != null) {
                    fragment.listView.smoothScrollToPosition(fragment.listView.adapter.getItemCount() - 1);
                }
                break;
            case 2:
                WalletFragment.openReceive(fragment);
                break;
            case 3: {
                NftLoader loader = fragment.nftLoader;
                boolean hasNfts = loader != null && !loader.items.isEmpty();
                if (hasNfts != fragment.hasNfts) {
                    fragment.setHasNfts(hasNfts);
                } else if (fragment.listView != null) {
                    fragment.updateLists(true);
                }
                break;
            }
            case 4:
                fragment.animateCollapse(false);
                break;
            case 5:
                fragment.checkLoadTransactions();
                break;
            case 6:
                fragment.checkLoadNfts();
                break;
            case 8:
                fragment.qrScanner = null;
                break;
            case 9:
                WalletFragment.attachOverlay(fragment);
                break;
            case 10:
                fragment.updateCard();
                break;
            case 11:
                BulletinFactory.of(fragment).showError(LocaleController.getString(R.string.WalletLinkUnsupported, null), false);
                break;
            case 12:
                fragment.updateCard();
                break;
        }
    }
}
