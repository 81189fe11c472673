package app.chat;

import java.util.ArrayList;

/** Switches a page editor between its pages by number; listeners hear of each switch. */
public final class PageNavigator {
    /** Told the number of the page shown. */
    public interface Listener {
        void onPageShown(int page);
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public int currentPage;

    /** Shows page {@code page}. */
    public void show(int page) {
        currentPage = page;
        for (Listener listener : listeners) {
            listener.onPageShown(page);
        }
    }
}
