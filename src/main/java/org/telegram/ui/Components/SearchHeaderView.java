/*
 * Holds a bold-cursor text field as its one child and keeps a reference to the fragment it belongs
 * to, adding no behaviour of its own.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

/** The search field at the top of a {@link SearchListFragment}. */
public class SearchHeaderView extends FrameLayout {
    public final EditTextBoldCursor searchField;
    public final SearchListFragment parentFragment;

    public SearchHeaderView(Context context, SearchListFragment parentFragment) {
        super(context);
        this.parentFragment = parentFragment;
        searchField = new EditTextBoldCursor(context);
        addView(searchField);
    }
}
