package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A {@link RecyclerListView} with a pager in one of its rows: {@code L} is told the pager's page
 * that was bound last, and the list lays that row out again for it.
 */
public class fj0 extends RecyclerListView {

    public fj0(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    public void L(View page) {
        requestLayout();
    }
}
