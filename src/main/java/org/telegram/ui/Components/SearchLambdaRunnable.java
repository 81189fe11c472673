package org.telegram.ui.Components;

/** A search step; {@code kind} says whose and what it runs. */
public final class SearchLambdaRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final String query;

    public SearchLambdaRunnable(int kind, Object owner, String query) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // A user search, 350 ms after the last change of the query.
                UserSearchAdapter adapter = (UserSearchAdapter) owner;
                adapter.searchRunnable = null;
                adapter.search(query);
                return;
            }
            default:
                return;
        }
    }
}
