package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A {@link ListBuilder} under the name that {@link UniversalFragment} screens use. */
public class UniversalAdapter extends ListBuilder {

    public UniversalAdapter(ComponentContext listView, Context context, int currentAccount, int classGuid, boolean dialog,
                            s10 fillItems, ThemeDelegate resourcesProvider) {
        super(listView, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
    }
}
