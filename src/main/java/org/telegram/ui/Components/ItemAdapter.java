package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** {@link UniversalRecyclerView} under the name that {@link ItemFactory} hands its rows' list by. */
public class ItemAdapter extends UniversalRecyclerView {

    public ItemAdapter(Context context, int currentAccount, int classGuid, boolean dialog, s10 fillItems,
                       s10 onClick, OnItemLongClickListener onLongClick, ThemeDelegate resourcesProvider) {
        super(context, currentAccount, classGuid, dialog, fillItems, onClick, onLongClick, resourcesProvider);
    }
}
