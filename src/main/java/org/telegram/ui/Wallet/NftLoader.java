package org.telegram.ui.Wallet;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_wallet;

/**
 * The wallet's NFT items, loaded page by page (getNftItems). The listeners run on the UI thread
 * whenever the items changed.
 */
public class NftLoader {
    public static final int PAGE_SIZE = 30;

    public final WalletController controller;
    public final ArrayList<TL_wallet.nftItem> items = new ArrayList<>();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    /** load was called since the last reset. */
    public boolean started;
    /** A page is on its way. */
    public boolean loading;
    /** The first page has arrived. */
    public boolean loaded;
    /** The last page has arrived. */
    public boolean endReached;
    /** Token of the request on its way, or null. */
    public Integer currentRequest;

    private String nextOffset;

    public NftLoader(WalletController controller) {
        this.controller = controller;
    }

    public void loadNext() {
        load(false);
    }

    /**
     * Loads a page: the first one when fromStart (its items then replace the loaded ones), else
     * the one after the loaded pages. Does nothing while a page is on its way or, for the next
     * page, after the last.
     */
    public void load(boolean fromStart) {
        started = true;
        if (loading || (!fromStart && endReached)) {
            return;
        }
        loading = true;
        TL_wallet.getNftItems request = new TL_wallet.getNftItems();
        request.offset = fromStart ? null : nextOffset;
        request.limit = PAGE_SIZE;
        currentRequest = ConnectionsManager.getInstance(controller.account).sendRequest(request,
                (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                    currentRequest = null;
                    loading = false;
                    if (!(response instanceof TL_wallet.nftItems)) {
                        return;
                    }
                    TL_wallet.nftItems page = (TL_wallet.nftItems) response;
                    if (fromStart) {
                        items.clear();
                    }
                    items.addAll(page.items);
                    nextOffset = page.next_offset;
                    endReached = page.next_offset == null;
                    loaded = true;
                    for (Runnable listener : new ArrayList<>(listeners)) {
                        listener.run();
                    }
                }));
    }

    /** Forgets the loaded items and drops a request on its way; the next load starts over. */
    public void reset() {
        if (currentRequest != null) {
            ConnectionsManager.getInstance(controller.account).cancelRequest(currentRequest, true);
            currentRequest = null;
        }
        items.clear();
        nextOffset = null;
        started = false;
        loading = false;
        loaded = false;
        endReached = false;
    }
}
