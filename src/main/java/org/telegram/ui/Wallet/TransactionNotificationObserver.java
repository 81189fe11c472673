/*
 * Handles a notification by merging walletState.items into the shared transactions list in place,
 * ignoring the id, account and args. Two position indexes are built with
 * WalletManager.updateTransactionIndex: one by object identity and one by each key string from
 * getTransactionKeys. Each cached item either replaces the lowest matching position or is
 * appended. The indexes are updated after every change, so later cached items match against the
 * list as already merged.
 */
package org.telegram.ui.Wallet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.TreeSet;

import org.telegram.messenger.NotificationObserver;
import org.telegram.tgnet.tl.TL_wallet;

public final class TransactionNotificationObserver implements NotificationObserver {

    public final ArrayList transactions;
    public final TransactionsList walletState;

    public TransactionNotificationObserver(ArrayList transactions, TransactionsList walletState) {
        this.transactions = transactions;
        this.walletState = walletState;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void didReceivedNotification(int id, int account, Object[] args) {
        // Merges the cached transactions into the list, replacing entries that match by identity or key
        ArrayList<TL_wallet.walletTransaction> transactions = this.transactions;
        ArrayList<TL_wallet.walletTransaction> cachedItems = walletState.items;

        // Positions are held in TreeSets so first() yields the lowest index matching an object or
        // key.
        IdentityHashMap<TL_wallet.walletTransaction, TreeSet<Integer>> lookup = new IdentityHashMap<>();
        HashMap<String, TreeSet<Integer>> addressLookup = new HashMap<>();
        for (int i = 0; i < transactions.size(); i++) {
            WalletManager.updateTransactionIndex(lookup, addressLookup, i, transactions.get(i), true);
        }

        for (TL_wallet.walletTransaction item : cachedItems) {
            TreeSet<Integer> set = lookup.get(item);
            int index = -1;
            if (set != null && !set.isEmpty()) {
                index = set.first();
            }
            ArrayList<String> addresses = WalletManager.getTransactionKeys(item);
            for (String address : addresses) {
                TreeSet<Integer> addressSet = addressLookup.get(address);
                if (addressSet == null || addressSet.isEmpty()) {
                    continue;
                }
                int s1 = addressSet.first();
                // The lowest position across identity and all keys wins, e.g. an identity match at
                // 5 and a key match at 2 give index 2.
                index = index < 0 ? s1 : Math.min(index, s1);
            }
            // Without any identity or key match the item goes to the end and its new position is
            // indexed at once.
            if (index < 0) {
                transactions.add(item);
                WalletManager.updateTransactionIndex(lookup, addressLookup, transactions.size() - 1, item, true);
            } else {
                TL_wallet.walletTransaction prevItem = transactions.get(index);
                // When the same object already sits there, the list and indexes stay unchanged.
                if (prevItem != item) {
                    // The old entry is passed with false before the swap and the new one with true
                    // after it, keeping both maps in step with the list.
                    WalletManager.updateTransactionIndex(lookup, addressLookup, index, prevItem, false);
                    transactions.set(index, item);
                    WalletManager.updateTransactionIndex(lookup, addressLookup, index, item, true);
                }
            }
        }
    }
}
