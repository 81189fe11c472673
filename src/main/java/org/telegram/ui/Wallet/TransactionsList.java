package org.telegram.ui.Wallet;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * The wallet's transaction history, newest first, loaded page by page (getTransactions with the
 * previous page's next_offset). refresh puts transactions newer than the loaded ones on top.
 * After each load the screens hear walletTransactionsLoaded and walletTransactionsUpdated with
 * this list as the argument.
 */
public class TransactionsList {
    public static final int PAGE_SIZE = 20;

    public final WalletController controller;
    /** Everything loaded so far, newest first. */
    public final ArrayList<TL_wallet.walletTransaction> items = new ArrayList<>();
    /** The transactions the latest load added to items; empty when it found nothing new. */
    public final ArrayList<TL_wallet.walletTransaction> pendingItems = new ArrayList<>();
    public boolean loading;
    /** The oldest page has arrived. */
    public boolean endReached;

    private String nextOffset;
    private int pageRequestId;
    private int refreshRequestId;

    public TransactionsList(WalletController controller) {
        this.controller = controller;
    }

    /** Loads the next older page, unless one is on its way or there is none. */
    public void loadMore() {
        if (loading || endReached) {
            return;
        }
        loading = true;
        TL_wallet.getTransactions request = new TL_wallet.getTransactions();
        request.offset = nextOffset;
        request.limit = PAGE_SIZE;
        pageRequestId = ConnectionsManager.getInstance(controller.account).sendRequest(request,
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    pageRequestId = 0;
                    loading = false;
                    if (response instanceof TL_wallet.walletTransactions) {
                        TL_wallet.walletTransactions page = (TL_wallet.walletTransactions) response;
                        pendingItems.clear();
                        for (TL_wallet.walletTransaction transaction : page.transactions) {
                            if (put(transaction, items.size())) {
                                pendingItems.add(transaction);
                            }
                        }
                        nextOffset = page.next_offset;
                        endReached = page.next_offset == null;
                        loaded(page);
                    }
                }));
    }

    /**
     * Loads the newest page again: its transactions that are new go on top, known ones are
     * replaced by their newer state. When none of them was known, more than a page is new, and
     * the list starts over from this page.
     */
    public void refresh() {
        if (refreshRequestId != 0) {
            return;
        }
        TL_wallet.getTransactions request = new TL_wallet.getTransactions();
        request.limit = PAGE_SIZE;
        refreshRequestId = ConnectionsManager.getInstance(controller.account).sendRequest(request,
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    refreshRequestId = 0;
                    if (!(response instanceof TL_wallet.walletTransactions)) {
                        return;
                    }
                    TL_wallet.walletTransactions page = (TL_wallet.walletTransactions) response;
                    boolean overlaps = false;
                    for (TL_wallet.walletTransaction transaction : page.transactions) {
                        if (indexOf(transaction) >= 0) {
                            overlaps = true;
                            break;
                        }
                    }
                    pendingItems.clear();
                    if (!overlaps && !items.isEmpty()) {
                        if (pageRequestId != 0) {
                            ConnectionsManager.getInstance(controller.account).cancelRequest(pageRequestId, true);
                            pageRequestId = 0;
                            loading = false;
                        }
                        items.clear();
                        nextOffset = page.next_offset;
                        endReached = page.next_offset == null;
                    }
                    int position = 0;
                    for (TL_wallet.walletTransaction transaction : page.transactions) {
                        int index = indexOf(transaction);
                        if (index >= 0) {
                            items.set(index, transaction);
                            position = index + 1;
                        } else {
                            items.add(position++, transaction);
                            pendingItems.add(transaction);
                        }
                    }
                    if (items.size() == page.transactions.size()) {
                        nextOffset = page.next_offset;
                        endReached = page.next_offset == null;
                    }
                    loaded(page);
                }));
    }

    /** The screen is done with the list: requests on their way are dropped; the loaded items stay. */
    public void release() {
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(controller.account);
        if (pageRequestId != 0) {
            connectionsManager.cancelRequest(pageRequestId, true);
            pageRequestId = 0;
        }
        if (refreshRequestId != 0) {
            connectionsManager.cancelRequest(refreshRequestId, true);
            refreshRequestId = 0;
        }
        loading = false;
    }

    private int indexOf(TL_wallet.walletTransaction transaction) {
        for (int i = 0; i < items.size(); i++) {
            if (WalletController.isSameTransaction(items.get(i), transaction)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds the transaction at position, or replaces the known one; true when it was new. */
    private boolean put(TL_wallet.walletTransaction transaction, int position) {
        int index = indexOf(transaction);
        if (index >= 0) {
            items.set(index, transaction);
            return false;
        }
        items.add(position, transaction);
        return true;
    }

    private void loaded(TL_wallet.walletTransactions page) {
        controller.confirmTransfers(page.transactions);
        NotificationCenter notificationCenter = NotificationCenter.getInstance(controller.account);
        notificationCenter.postNotificationName(NotificationCenter.walletTransactionsLoaded, this);
        notificationCenter.postNotificationName(NotificationCenter.walletTransactionsUpdated, this);
    }
}
