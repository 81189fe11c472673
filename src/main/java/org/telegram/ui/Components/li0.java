package org.telegram.ui.Components;

import android.view.View;

import v4.d1_2;

/** The plain row holder of a {@link RecyclerListView}: it only holds the row's view. */
public class li0 extends d1_2 {

    public li0(View itemView) {
        super(itemView);
    }
}
