package app.views;

import java.util.ArrayList;

import org.telegram.messenger.s10;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.UniversalAdapter;

/** Fills a grid's rows: it gets the item list to fill and the list's adapter. */
public interface LayoutDelegate extends s10<ArrayList<ListItem>, UniversalAdapter> {
}
