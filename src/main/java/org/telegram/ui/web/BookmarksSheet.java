package org.telegram.ui.web;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.ui.ArticleAction;
import org.telegram.ui.ArticleCallback;

import app.pelnerio.android.R;

/** The browser's bookmarks: addresses kept as "bookmarks" in the browser settings, in the order added. */
public class BookmarksSheet extends LinkListSheet {
    public BookmarksSheet(ArticleAction onClose, ArticleCallback onOpen) {
        super(onClose, onOpen);
    }

    @Override
    protected int getTitle() {
        return R.string.BrowserBookmarks;
    }

    @Override
    protected ArrayList<String> getEntries(Context context) {
        return SearchHistory.readList(context, "bookmarks");
    }
}
