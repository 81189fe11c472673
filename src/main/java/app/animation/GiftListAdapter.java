package app.animation;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_stars;

/**
 * The gifts saved on the profile of {@link #dialogId}, loaded a page at a time in the order of
 * {@link #sorting}. After each page, and whenever the way it is shown changes, it posts
 * {@link NotificationCenter#starUserGiftsLoaded} with the dialog id and itself, so that the views
 * showing it fill again.
 */
public class GiftListAdapter extends ChatListAdapter {
    public static final int SORT_BY_VALUE = 3;
    public static final int SORT_BY_DATE = 4;
    public static final int SORT_BY_NUMBER = 5;
    private static final int PAGE_SIZE = 30;

    public long dialogId;
    public final ArrayList<TL_stars.SavedStarGift> items = new ArrayList<>();
    /** Whether a view shows all the gifts rather than their first rows. */
    public boolean expanded;
    public boolean loading;
    public boolean endReached;
    public int sorting = SORT_BY_DATE;
    private String nextOffset = "";
    private int requestToken;

    /** {@code load}: the first page is asked for at once. */
    public GiftListAdapter(int currentAccount, long dialogId, boolean load) {
        super(currentAccount);
        this.dialogId = dialogId;
        if (load) {
            load();
        }
    }

    /** Asks for the next page, unless one is on its way or the list is complete. */
    public void load() {
        if (loading || endReached) {
            return;
        }
        loading = true;
        TL_stars.getSavedStarGifts req = new TL_stars.getSavedStarGifts();
        req.peer = MessagesController.getInstance(currentAccount).getInputPeer(dialogId);
        req.sort_by = sorting;
        req.offset = nextOffset;
        req.limit = PAGE_SIZE;
        int[] token = new int[1];
        token[0] = requestToken = ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (token[0] != requestToken) {
                return;
            }
            loading = false;
            requestToken = 0;
            if (response instanceof TL_stars.savedStarGifts) {
                TL_stars.savedStarGifts page = (TL_stars.savedStarGifts) response;
                items.addAll(page.gifts);
                nextOffset = page.next_offset;
                endReached = page.next_offset == null || page.next_offset.isEmpty();
            } else {
                endReached = true;
            }
            update(true);
        }));
    }

    /** The next page, as a list scrolled near its end asks for it. */
    public void loadMore() {
        load();
    }

    /** The next page, as a view asks for it while its loading row shows. */
    public void reload() {
        load();
    }

    /** Drops what was loaded and loads the list again from its first page. */
    @Override
    public void refresh() {
        cancel();
        items.clear();
        nextOffset = "";
        endReached = false;
        load();
    }

    /** Orders the list by {@code sorting} ({@link #SORT_BY_VALUE}, {@link #SORT_BY_DATE} or {@link #SORT_BY_NUMBER}) and loads it again. */
    public void setSorting(int sorting) {
        if (this.sorting != sorting) {
            this.sorting = sorting;
            refresh();
        }
    }

    /** Starts keeping the list: its first page is asked for if nothing was loaded yet. */
    public void attach() {
        if (items.isEmpty()) {
            load();
        }
    }

    /** Stops keeping the list: a page still on its way is dropped. */
    public void detach() {
        cancel();
    }

    /** The gifts picked from the list, in the order they were picked. */
    public final ArrayList<TL_stars.SavedStarGift> selected = new ArrayList<>();

    /** Picks ({@code value}) or drops the gift at {@code position} of the list and shows the list again. */
    public void setSelected(int position, boolean value) {
        TL_stars.SavedStarGift gift = items.get(position);
        selected.remove(gift);
        if (value) {
            selected.add(gift);
        }
        update(true);
    }

    /** Tells the views that show the list to fill again; {@code animated}: rows that changed move. */
    public void update(boolean animated) {
        NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.starUserGiftsLoaded, dialogId, this);
    }

    private void cancel() {
        if (requestToken != 0) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestToken, true);
            requestToken = 0;
        }
        loading = false;
    }
}
