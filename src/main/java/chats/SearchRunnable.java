package chats;

/** Runs a search screen's local or global search for its current query. */
public final class SearchRunnable implements Runnable {
    private final ChatsSearchFragment fragment;
    private final boolean global;

    public SearchRunnable(ChatsSearchFragment fragment, boolean global) {
        this.fragment = fragment;
        this.global = global;
    }

    @Override
    public void run() {
        fragment.runSearch(global);
    }
}
