package org.telegram.ui.Components;

import android.view.View;

import v4.ViewHolderBase;

/** The holder of one row of the app's lists: just the row's view. */
public class ListViewHolder extends ViewHolderBase {

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
