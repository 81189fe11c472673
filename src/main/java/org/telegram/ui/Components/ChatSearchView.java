package org.telegram.ui.Components;

import android.content.Context;

import app.tasks.DefaultListAdapter;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** A list of chats that a typed query swaps for search results (through {@link #searchHelper}). */
public class ChatSearchView extends SwapListLayout {
    public SearchHelper searchHelper;

    public ChatSearchView(Context context, DefaultListAdapter defaultAdapter, ThemeDelegate resourcesProvider) {
        super(context, defaultAdapter, resourcesProvider);
    }
}
