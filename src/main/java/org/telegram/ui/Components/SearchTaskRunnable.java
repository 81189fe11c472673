/*
 * Runs one queued search on the helper: kind 0 clears the helper's pending search, then searches
 * for the query under its search id, and any other kind does nothing.
 */
package org.telegram.ui.Components;

/** A search of {@link SearchHelper}, queued for {@code query} as search {@code searchId}. */
public final class SearchTaskRunnable implements Runnable {
    private final SearchHelper helper;
    private final String query;
    private final int searchId;
    private final int kind;

    public SearchTaskRunnable(SearchHelper helper, String query, int searchId, int kind) {
        this.helper = helper;
        this.query = query;
        this.searchId = searchId;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Cleared first, so the helper no longer holds this task while the search runs.
                helper.pendingSearch = null;
                helper.search(query, searchId);
                return;
            default:
                return;
        }
    }
}
