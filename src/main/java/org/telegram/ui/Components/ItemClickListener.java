package org.telegram.ui.Components;

import android.view.View;

/** A tap on the row at adapter {@code position} of a list. */
public interface ItemClickListener extends pi0 {
    void onItemClick(int position, View view);

    @Override
    default void d(int position, View view) {
        onItemClick(position, view);
    }
}
