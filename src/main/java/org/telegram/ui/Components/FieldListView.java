package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ThemeDelegate;

import v4.d1_2;

/**
 * The list of an editing screen's text fields, one row each; its adapter makes {@link d1_2}
 * holders, which the obfuscated members hand out.
 */
public class FieldListView extends RecyclerListView {

    public FieldListView(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    /** Obfuscated name of {@link #findContainingItemView}: the row that holds {@code view}. */
    public View F(View view) {
        return findContainingItemView(view);
    }

    /** The holder of {@code child}, a row of this list. */
    public d1_2 T(View child) {
        return (d1_2) getChildViewHolder(child);
    }

    /** The holder of the row at adapter {@code position}, or null while it is not laid out. */
    @Override
    public d1_2 K(int position) {
        return (d1_2) super.K(position);
    }
}
