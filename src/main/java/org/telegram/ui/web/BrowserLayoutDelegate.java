package org.telegram.ui.web;

import java.util.ArrayList;

import org.telegram.messenger.s10;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.UniversalAdapter;

/** Fills the rows of a browser page's list: it gets the item list to fill and the list's adapter. */
public interface BrowserLayoutDelegate extends s10<ArrayList<ListItem>, UniversalAdapter> {
}
