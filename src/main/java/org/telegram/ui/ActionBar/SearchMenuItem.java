package org.telegram.ui.ActionBar;

import android.content.Context;

/** The menu item that opens an action bar's search field; its listener hears that field. */
public class SearchMenuItem extends MenuItemView {
    private final SearchListener searchListener;

    public SearchMenuItem(Context context, SearchListener searchListener) {
        super(context);
        this.searchListener = searchListener;
    }

    public SearchListener getSearchListener() {
        return searchListener;
    }
}
