package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** What the pages of a search pager are made with: the context, the account and the colours. */
public class SearchContext {
    public final Context context;
    public final int currentAccount;
    public final ThemeDelegate resourcesProvider;

    public SearchContext(Context context, int currentAccount, ThemeDelegate resourcesProvider) {
        this.context = context;
        this.currentAccount = currentAccount;
        this.resourcesProvider = resourcesProvider;
    }
}
