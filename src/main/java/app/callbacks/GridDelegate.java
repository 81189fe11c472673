package app.callbacks;

import java.util.ArrayList;

import org.telegram.messenger.s10;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.UniversalAdapter;

/** Fills a content grid's rows: it gets the item list to fill and the list's adapter. */
public interface GridDelegate extends s10<ArrayList<ListItem>, UniversalAdapter> {
}
