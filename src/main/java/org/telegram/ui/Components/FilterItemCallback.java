package org.telegram.ui.Components;

import android.view.View;

import org.telegram.messenger.s10;
import org.telegram.ui.FilterMenuFragment;

/** Taps on the rows of lists, by kind; 19: a row of a page of the chats' search pager. */
public final class FilterItemCallback implements s10<ListItem, View> {
    public final Object target;
    public final int kind;

    public FilterItemCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(ListItem item, View view) {
        switch (kind) {
            case 19:
                ((FilterMenuFragment) target).onItemClick(item, view);
                break;
        }
    }
}
