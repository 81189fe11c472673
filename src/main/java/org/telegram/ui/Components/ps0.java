package org.telegram.ui.Components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What a list's divider needs: its height, the list of a view, and word that it is attached to a list. */
public interface ps0 {
    float getDividerHeight(RecyclerView view);

    RecyclerView getRecyclerView(View view);

    void onRecyclerAttached(RecyclerView view);
}
