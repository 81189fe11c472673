package org.telegram.ui.Components;

import java.util.ArrayList;

import org.telegram.messenger.s10;

/** Fills a list's rows: it gets the item list to fill and the list's adapter. */
public interface ThemeDelegate extends s10<ArrayList<ListItem>, UniversalAdapter> {
}
