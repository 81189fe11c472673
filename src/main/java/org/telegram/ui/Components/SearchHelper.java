package org.telegram.ui.Components;

/**
 * Runs a list's searches off the main thread, one at a time: each has a new {@link #searchId},
 * and results of an older one are dropped.
 */
public abstract class SearchHelper {
    /** The search waiting on the search queue, if any. */
    public SearchTaskRunnable pendingSearch;
    public int searchId;

    /** Searches for {@code query} on the search queue; the results of search {@code id} are kept only while it is the last. */
    public abstract void search(String query, int id);
}
