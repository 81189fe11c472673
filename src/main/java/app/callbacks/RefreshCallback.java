package app.callbacks;

import app.animation.GiftListAdapter;

/**
 * Work on the gift list of an {@link AccountNotifier}, chosen by {@code kind}: 2, the refresher's
 * tick, loads the list again; 3, 4 and 5 order it by value, by date and by number
 * ({@link GiftListAdapter#SORT_BY_VALUE} and the others), as the entries of its sort menu report.
 */
public final class RefreshCallback implements Runnable {
    public final AccountNotifier notifier;
    public final int kind;

    public RefreshCallback(AccountNotifier notifier, int kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                notifier.dataSource.refresh();
                break;
            case GiftListAdapter.SORT_BY_VALUE:
            case GiftListAdapter.SORT_BY_DATE:
            case GiftListAdapter.SORT_BY_NUMBER:
                notifier.dataSource.setSorting(kind);
                break;
        }
    }
}
