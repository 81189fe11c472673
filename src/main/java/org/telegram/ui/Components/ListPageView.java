package org.telegram.ui.Components;

import android.widget.FrameLayout;

import org.telegram.messenger.s10;
import org.telegram.ui.SearchContext;

import layout.LayoutHelper;

/**
 * A page of a search pager for what {@link #source} holds: its list ({@link #listView}) and the
 * query and filter that {@link #setup} gives it.
 */
public class ListPageView extends FrameLayout {
    /** The list of a search page; a tap on a row goes to its item callback. */
    public static class PageList extends RecyclerListView {
        public PageList(SearchContext searchContext) {
            super(searchContext.context, searchContext.resourcesProvider);
        }

        public void setItemCallback(s10 callback) {
            setOnItemClickListener(callback);
        }
    }

    public final Object source;
    public final SearchContext searchContext;
    public final PageList listView;
    /** The screen told of what happens on the page (a tap, a scroll). */
    public Object uiCallback;
    public String query;
    public Object filter;

    public ListPageView(Object source, SearchContext searchContext) {
        super(searchContext.context);
        this.source = source;
        this.searchContext = searchContext;
        listView = new PageList(searchContext);
        addView(listView, LayoutHelper.createFrame(-1, -1.0F));
    }

    /** Shows the page for {@code query} narrowed by {@code filter}. */
    public void setup(String query, Object filter, boolean animated) {
        this.query = query;
        this.filter = filter;
    }

    public void setUiCallback(Object callback) {
        uiCallback = callback;
    }
}
