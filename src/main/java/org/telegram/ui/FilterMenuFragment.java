package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListPageView;

/**
 * The search pager of the chats screen ({@link #hostFragment}): its prebuilt pages, the list page
 * and the chat pages it makes, and the query and filter they show.
 */
public abstract class FilterMenuFragment extends FrameLayout {
    /** A screen that hosts a search pager; its filter state may restrict the tabs. */
    public static class HostFragment extends BaseFragment {
        public FilterState filterState;
    }

    public final HostFragment hostFragment;
    public final SearchContext searchContext;
    /** The chat whose messages are searched, or 0 for all chats. */
    public long dialogId;
    /** Whether the tab of kind 5 is shown. */
    public boolean showFifthPage;
    /** Whether the preset tabs are left out. */
    public boolean hideFilterTabs;
    /** The prebuilt pages of tabs 1, 3, 4, 5 and 6. */
    public View firstPage;
    public View thirdPage;
    public View fourthPage;
    public View fifthPage;
    public View sixthPage;
    /** The list page, made again each time the pager asks for it; what it lists is {@link #listPageSource}. */
    public ListPageView listPage;
    public Object listPageSource;
    public String searchQuery;
    public Object searchFilter;
    /** Opens the preview of a chat held on a chat page. */
    public Object chatPreviewDelegate;
    /** Makes the blurred backgrounds of the rows of chat pages, or null. */
    public Object blurredBackgroundFactory;
    /** What the pages show when they are bound (passed on to {@link #bindPage}). */
    public int pageState;

    public FilterMenuFragment(Context context, HostFragment hostFragment, SearchContext searchContext) {
        super(context);
        this.hostFragment = hostFragment;
        this.searchContext = searchContext;
    }

    /** Shows the search query and filter on the page {@code page} at {@code position}. */
    public void bindPage(View page, int position, int state, boolean animated) {
        if (page instanceof ListPageView) {
            ((ListPageView) page).setup(searchQuery, searchFilter, animated);
        } else if (page instanceof DialogsPageView) {
            ((DialogsPageView) page).setup(searchQuery, searchFilter, animated);
        }
    }

    /** A tap on the row {@code item} of a page. */
    public abstract void onItemClick(ListItem item, View view);
}
