package app.tasks;

/** Runs {@link SearchPanel#search} for the panel's current text. */
public final class SearchTask implements Runnable {
    private final SearchPanel panel;

    public SearchTask(SearchPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.search(panel.searchField.getText().toString());
    }
}
