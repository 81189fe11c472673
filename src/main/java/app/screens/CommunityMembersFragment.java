package app.screens;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import java.util.HashSet;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.CubicBezierInterpolator;
import org.telegram.ui.Components.ToggleAnimator;

import widget.LoadingButton;

/**
 * The members sheet of a community: a pager of list pages ({@link ScreenAdapter} kind 0) over the
 * community's join requests. Holds what its pages, their adapter and animators use.
 */
public class CommunityMembersFragment extends ActionBarDialog {
    /** The state a sheet starts in; its list animators read it as they redraw. */
    public static int initState;

    public final int currentAccount;
    public final ThemeDelegate themeDelegate;
    /** The sheet shows its main page alone: no pager, and a close button instead of back. */
    public boolean singlePageMode;
    /** The pager's pages, in order. */
    public View firstPage;
    public View secondPage;
    public View thirdPage;
    /** How far the main page's search is open, 0 to 1; the main list's top follows it. */
    public final ToggleAnimator mainSearchAnimation = new ToggleAnimator(0f, 320L, CubicBezierInterpolator.DEFAULT);
    /** The main page's search field, its results over the list, and the overlay above both. */
    public View mainSearchField;
    public View mainResultsView;
    public View mainOverlayView;
    /** The main page's button at the bottom, made by the page. */
    public LoadingButton mainActionButton;
    /** The community's pending join requests. */
    public ClickActions requestsController;
    /** The members list of the sheet; dragging it hides the keyboard of its search. */
    public app.panels.ScrollablePanel listView;
    public SearchLayout searchLayout;

    /** The search bar over the members list. */
    public static class SearchLayout extends android.widget.FrameLayout {
        public final android.widget.EditText searchField;

        public SearchLayout(Context context) {
            super(context);
            searchField = new android.widget.EditText(context);
            addView(searchField);
        }
    }

    /** The filter of the list shown: which members it lists. */
    public int currentFilter;
    /** The chats taken in under each filter, by chat id. */
    public final SparseArray<HashSet<Long>> includedChats = new SparseArray<>();

    public CommunityMembersFragment(Context context, int currentAccount, ThemeDelegate themeDelegate) {
        super(1, context, themeDelegate, false);
        this.currentAccount = currentAccount;
        this.themeDelegate = themeDelegate;
    }
    /** Takes {@code chat} in among the members listed under {@code filter} ({@code include}), or leaves it out. */
    public void toggleMember(TLRPC.Chat chat, int filter, boolean include) {
        HashSet<Long> chats = includedChats.get(filter);
        if (chats == null) {
            chats = new HashSet<>();
            includedChats.put(filter, chats);
        }
        if (include) {
            chats.add(chat.id);
        } else {
            chats.remove(chat.id);
        }
    }
}
