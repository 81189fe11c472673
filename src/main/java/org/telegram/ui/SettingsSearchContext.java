package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The {@link SearchContext} of the settings search, with what its list page lists. */
public class SettingsSearchContext extends SearchContext {
    /** What the list page of the settings search lists. */
    public final Object listSource;

    public SettingsSearchContext(Context context, int currentAccount, ThemeDelegate resourcesProvider, Object listSource) {
        super(context, currentAccount, resourcesProvider);
        this.listSource = listSource;
    }

    public static Object getListSource(SettingsSearchContext searchContext) {
        return searchContext.listSource;
    }
}
