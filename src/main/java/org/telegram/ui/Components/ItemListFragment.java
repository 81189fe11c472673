package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * A screen that shows a list of items under its action bar: {@link #fillItems} says which rows
 * the list has, taps on rows go to {@link #onItemClick}. A screen that builds its own view
 * overrides {@link #createView} instead.
 */
public abstract class ItemListFragment extends BaseFragment {
    public UniversalRecyclerView listView;
    /** The row that the list is to show once it has been laid out; -1 when none is waiting. */
    public int pendingPosition = -1;

    /** Makes the screen: the action bar with a back button and the title, over the list. */
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(getTitleText());
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(getThemedColor(Theme.key_windowBackground));
        listView = new UniversalRecyclerView(context, currentAccount, classGuid, false,
                (items, adapter) -> fillItems((ArrayList) items, (ListBuilder) adapter),
                (item, view) -> onItemClick((ListItem) item, (View) view), this::onItemLongClick, getResourceProvider());
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        listParams.topMargin = ActionBar.getCurrentActionBarHeight();
        root.addView(listView, listParams);
        AndroidUtilities.removeFromParent(actionBar);
        root.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ActionBar.getCurrentActionBarHeight()));
        listView.adapter.update(false);
        fragmentView = root;
        return root;
    }

    /** The title of the action bar; none by default. */
    public CharSequence getTitleText() {
        return null;
    }

    /** Adds the list's rows to {@code items}; none by default. */
    public void fillItems(ArrayList items, ListBuilder adapter) {
    }

    /** A tap on a row made by a cell factory. */
    public void onItemClick(ListItem item, View view) {
    }

    /** A long press on a row made by a cell factory; true when handled. */
    public boolean onItemLongClick(ListItem item, View view) {
        return false;
    }
}
