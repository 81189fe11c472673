package app.screens;

import android.view.View;

import org.telegram.messenger.s10;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.i31;

/**
 * Taps on the rows of a {@link CommunityMembersFragment}'s pages, by kind: 2 the main page and its
 * search results, 5 the requests page, 3 the page of chats to add (4, its long presses, opens
 * nothing). Each hands the row to the sheet's {@link CommunityClickHandler}.
 */
public final class ClassTokenEntry implements s10<Object, View>, RecyclerListView.OnItemLongClickListener {
    public final CommunityMembersFragment fragment;
    public final int kind;

    public ClassTokenEntry(CommunityMembersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void a(Object item, View view) {
        if (!(item instanceof i31)) {
            return;
        }
        switch (kind) {
            case 2:
                new CommunityClickHandler(fragment, 3).l(item, view, null, null, null);
                break;
            case 3:
                new CommunityClickHandler(fragment, 2).l(item, view, null, null, null);
                break;
            case 5:
                new CommunityClickHandler(fragment, 1).l(item, view, null, null, null);
                break;
        }
    }

    @Override
    public boolean onItemLongClick(ListItem item, View view) {
        return false;
    }
}
