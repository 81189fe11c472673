package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.Components.ListPageView;

/** The search pager of the settings: its first page, and the list and chat pages it makes. */
public class SettingsFragment extends FrameLayout {
    public final SettingsSearchContext searchContext;
    /** The prebuilt page of tab 1. */
    public View firstPage;
    /** Opens the preview of a chat held on a chat page. */
    public Object chatPreviewDelegate;
    public String searchQuery;
    public Object searchFilter;
    /** What the pages show when they are bound (passed on to {@link #bindPage}). */
    public int pageState;

    public SettingsFragment(Context context, SettingsSearchContext searchContext) {
        super(context);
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
}
