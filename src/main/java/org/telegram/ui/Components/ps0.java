package org.telegram.ui.Components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a list's divider needs: its height, the list of a view, and word that it is attached to a
 * list. The app's code implements it under either name of each member (readable, or the
 * obfuscated {@code j}/{@code m}/{@code r}); each name calls the other, so an implementation
 * overrides one of each pair.
 */
public interface ps0 {
    default float getDividerHeight(RecyclerView view) {
        return j(view);
    }

    default RecyclerView getRecyclerView(View view) {
        return m(view);
    }

    default void onRecyclerAttached(RecyclerView view) {
        r(view);
    }

    default float j(RecyclerView view) {
        return getDividerHeight(view);
    }

    default RecyclerView m(View view) {
        return getRecyclerView(view);
    }

    default void r(RecyclerView view) {
        onRecyclerAttached(view);
    }
}
