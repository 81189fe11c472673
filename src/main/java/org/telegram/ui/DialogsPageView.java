package org.telegram.ui;

import android.widget.FrameLayout;

import org.telegram.ui.Components.ListPageView;

import layout.LayoutHelper;

/** A page of a search pager that lists the chats found for the search query. */
public class DialogsPageView extends FrameLayout {
    public final SearchContext searchContext;
    public final ListPageView.PageList listView;
    /** Opens the preview of a chat held on the page. */
    public Object chatPreviewDelegate;
    /** The screen told of what happens on the page (a tap, a scroll). */
    public Object uiCallback;
    /** Makes the blurred backgrounds of the page's rows, or null. */
    public Object blurredBackgroundFactory;
    public String query;
    public Object filter;

    public DialogsPageView(SearchContext searchContext) {
        super(searchContext.context);
        this.searchContext = searchContext;
        listView = new ListPageView.PageList(searchContext);
        addView(listView, LayoutHelper.createFrame(-1, -1.0F));
    }

    public void setChatPreviewDelegate(Object delegate) {
        chatPreviewDelegate = delegate;
    }

    public void setUiCallback(Object callback) {
        uiCallback = callback;
    }

    public void setBlurredBackgroundDrawableFactory(Object factory) {
        blurredBackgroundFactory = factory;
    }

    /** Shows the chats for {@code query} narrowed by {@code filter}. */
    public void setup(String query, Object filter, boolean animated) {
        this.query = query;
        this.filter = filter;
    }
}
