package tasks;

import java.util.ArrayList;

import org.telegram.ui.Components.xi_2;

/** Hands search results over on the UI thread, by kind. Kind 21: to a contacts search ({@link xi_2}). */
public final class SearchResultTask implements Runnable {
    public final Object owner;
    public final int searchId;
    public final ArrayList results;
    public final ArrayList names;
    public final int kind;

    public SearchResultTask(Object owner, int searchId, ArrayList results, ArrayList names, int kind) {
        this.owner = owner;
        this.searchId = searchId;
        this.results = results;
        this.names = names;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((xi_2) owner).updateSearchResults(searchId, results, names);
        }
    }
}
