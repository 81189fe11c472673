package org.telegram.ui.Components;

/** Runs a messages search adapter's local or global search for its query. */
public final class SearchDelayRunnable implements Runnable {
    private final MessagesSearchAdapter adapter;
    private final boolean global;

    public SearchDelayRunnable(MessagesSearchAdapter adapter, boolean global) {
        this.adapter = adapter;
        this.global = global;
    }

    @Override
    public void run() {
        adapter.runSearch(global);
    }
}
