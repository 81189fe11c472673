/*
 * Lists the browser history in a link-list sheet, titled by getTitle and filled with the addresses
 * that getEntries reads through SearchHistory.get for the given context.
 */
package org.telegram.ui.web;

import android.content.Context;

import java.util.ArrayList;

import org.telegram.ui.ArticleAction;
import org.telegram.ui.ArticleCallback;

import app.pelnerio.android.R;

/** The browser's history ({@link SearchHistory}), newest first. */
public class HistorySheet extends LinkListSheet {
    public HistorySheet(ArticleAction onClose, ArticleCallback onOpen) {
        super(onClose, onOpen);
    }

    @Override
    protected int getTitle() {
        return R.string.BrowserHistory;
    }

    @Override
    protected ArrayList<String> getEntries(Context context) {
        return SearchHistory.get(context);
    }
}
