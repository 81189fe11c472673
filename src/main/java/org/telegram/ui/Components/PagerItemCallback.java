/*
 * a appends UItem rows to items for the page at position; only kind 2 adds anything, reading a
 * WalletFragment through the MultiTypeAdapter's host. Position 0 gives one row per transaction in
 * the fragment's transactionsList, with the amount as text; any other position gives one row per
 * NFT from nftLoader whose name or description matches the trimmed search query. When the list or
 * loader is still null, nothing is added.
 */
package org.telegram.ui.Components;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.animation.MultiTypeAdapter;

import org.telegram.messenger.s10;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.Wallet.NftCell;
import org.telegram.ui.Wallet.NftLoader;
import org.telegram.ui.Wallet.TransactionCell;
import org.telegram.ui.Wallet.TransactionsList;
import org.telegram.ui.Wallet.WalletController;
import org.telegram.ui.Wallet.WalletFragment;

/**
 * Fills the rows of a page list of a pager ({@link #position}), by kind; 2: the wallet home's
 * pages ({@link MultiTypeAdapter} 9): page 0 lists the transactions, page 1 the NFTs, narrowed by
 * the home's search query.
 */
public final class PagerItemCallback implements s10<ArrayList, Object> {
    public final Object adapter;
    public final int position;
    public final int kind;

    public PagerItemCallback(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void a(ArrayList items, Object listAdapter) {
        switch (kind) {
            case 2:
                fillWalletPage((WalletFragment) ((MultiTypeAdapter) adapter).host, items);
                break;
        }
    }

    private void fillWalletPage(WalletFragment fragment, ArrayList items) {
        // A null query counts as empty, and after trimming a query of only spaces matches every
        // NFT; transaction rows ignore the query.
        String query = fragment.searchQuery == null ? "" : fragment.searchQuery.trim();
        // Every position other than 0 is treated as the NFT page.
        if (position == 0) {
            TransactionsList transactions = fragment.transactionsList;
            if (transactions == null) {
                return;
            }
            for (TL_wallet.walletTransaction transaction : transactions.items) {
                UItem item = UItem.ofFactory(TransactionCell.class);
                item.object = transaction;
                item.text = WalletController.formatAmount(transaction.amount, false);
                // A pending transaction gets a "pending " prefix, then its comment unless that is
                // encrypted or null; e.g. a pending transaction commented "rent" shows "pending
                // rent", and an encrypted one shows just "pending ".
                item.subtext = (transaction.pending ? "pending " : "") + (transaction.comment_encrypted || transaction.comment == null ? "" : transaction.comment);
                items.add(item);
            }
        } else {
            NftLoader loader = fragment.nftLoader;
            if (loader == null) {
                return;
            }
            for (TL_wallet.nftItem nft : loader.items) {
                if (matches(query, nft.name, nft.description)) {
                    UItem item = UItem.ofFactory(NftCell.Factory.class);
                    item.object = nft;
                    item.text = nft.name;
                    items.add(item);
                }
            }
        }
    }

    /** Whether a text contains the search query, ignoring case; an empty query matches everything. */
    private static boolean matches(String query, CharSequence... texts) {
        // Both the query and each text are lowercased with Locale.ROOT, so matching does not
        // depend on the device language; null texts are skipped. For example, the query "Ape"
        // matches a description "great ape".
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        String lower = query.toLowerCase(Locale.ROOT);
        for (CharSequence text : texts) {
            if (text != null && text.toString().toLowerCase(Locale.ROOT).contains(lower)) {
                return true;
            }
        }
        return false;
    }
}
