package org.telegram.ui;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The rows of a dialogs list, in the colours of {@link #resourcesProvider} (the app's when null). */
public class DialogsAdapter {
    public final ThemeDelegate resourcesProvider;

    public DialogsAdapter(ThemeDelegate resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }
}
