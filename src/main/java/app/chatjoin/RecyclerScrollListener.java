/*
 * Serves as one RecyclerView scroll listener for many screens. The type given at construction
 * selects which branch runs, and target is cast to the class that branch expects, so a type paired
 * with the wrong object throws ClassCastException on the first event. onScrollStateChanged reacts
 * to the idle (0) and drag (1) transitions, while onScrolled handles every scroll step: loading
 * more items near the end, updating shadows, headers and tabs, or hiding the keyboard. Several
 * types share a flag on the target between both callbacks, such as the scroll target of type 15
 * and the programmatic-scroll flag of type 16. Types with no branch are ignored.
 */
package app.chatjoin;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.PendingAction;

import app.animation.AnimationBuilder;
import app.animation.AutoLoadView;
import app.animation.FirstComponent;
import app.animation.ListFragmentPage;
import app.animation.StickyHeaderLayout;
import app.animation.TwoStepPasswordFlow;

import app.attach.FadeView;

import app.callbacks.GiftOptionsSheet;
import app.callbacks.ListPopupLayout;
import app.callbacks.SettingsPage;

import app.chat.DownloadTask;

import app.handlers.ScrollHandler;

import app.lists.BottomButtonsPage;
import app.lists.ListOffsetTracker;

import app.messaging.FadeAnimator;

import app.panels.ItemsAdapter;
import app.panels.ItemsPage;
import app.panels.PanelController;
import app.panels.PanelState;
import app.panels.ScrollablePanel;
import app.panels.SearchPanel;
import app.panels.SectionsAdapter;
import app.panels.SectionsPage;
import app.panels.SelectionOverlay;

import app.preview.PreviewView;

import app.qrscan.ReactionsView;
import app.qrscan.SheetContainer;

import app.screens.BaseListPage;
import app.screens.CommunityFragment;
import app.screens.CommunityMembersFragment;
import app.screens.MainListPage;

import app.tasks.ReasonFragment;
import app.tasks.ScrollHeaderView;
import app.tasks.TaskListFragment;

import ui.chat.ChatListPage;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AnimatorHelper;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.PageConstants;
import org.telegram.ui.Components.ContentListView;
import org.telegram.ui.Components.Easing;
import org.telegram.ui.Components.ListBottomSheet;
import org.telegram.ui.Components.ListViewHolder;
import org.telegram.ui.Components.LoadingView;
import org.telegram.ui.Components.OffsetListView;
import org.telegram.ui.Components.ScrollableListView;
import org.telegram.ui.Components.ViewClickListener;
import org.telegram.ui.SelectionListView;

import v4.ListLayoutManager;
import v4.ScrollListener;
import v4.ViewHolderBase;

public final class RecyclerScrollListener extends ScrollListener {
    /**
     * Selects the branch in both callbacks; target must be of the class that branch casts to.
     */
    public final int type;
    public final Object target;

    public RecyclerScrollListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.type) {
            case 4: {
                ReactionsView reactions = (ReactionsView) this.target;
                // Dragging (state 1) marks the view as scrolling; any non-idle state also stamps
                // the last scroll time.
                reactions.isScrolling = newState == 1;
                if (newState != 0) {
                    reactions.lastScrollTime = ReactionsView.getElapsedTime();
                }
                reactions.invalidate();
                return;
            }
            case 5:
                // Clearing the lock on idle lets onScrolled update the selected tab again.
                if (newState == 0) {
                    ((SheetContainer) this.target).attached = false;
                }
                return;
            case 13: {
                PreviewView preview = (PreviewView) this.target;
                if (newState == 0) {
                    // Idle marks the preview settled and redraws it.
                    preview.settled = true;
                    preview.invalidate();
                }
                if (newState == 1) {
                    preview.settled = false;
                    FadeAnimator fadeAnimator = preview.fadeAnimator;
                    Animator anim = (ValueAnimator) fadeAnimator.animator;
                    if (anim != null) {
                        // Listeners are removed before cancel so the cancel does not deliver end
                        // callbacks to them; the field is then nulled so a later drag skips this
                        // block.
                        anim.removeAllListeners();
                        ((ValueAnimator) fadeAnimator.animator).cancel();
                        fadeAnimator.animator = null;
                    }
                    AndroidUtilities.hideKeyboard(preview);
                }
                return;
            }
            case 15: {
                SectionsPage page = (SectionsPage) this.target;
                // Clears the scroll target, which makes onScrolled fall back to the first
                // completely visible item, but only once scrolling is idle at the top of the list.
                if (newState == 0 && page.scrollTarget >= 0.0F && !page.listView.canScrollVertically(-1)) {
                    page.scrollTarget = -1.0F;
                }
                return;
            }
            case 16:
                if (newState == 0) {
                    SearchPanel panel = (SearchPanel) this.target;
                    // The programmatic flag lasts only until scrolling goes idle; onScrolled reads
                    // it to decide on hiding the keyboard.
                    if (panel.programmaticScroll) {
                        panel.programmaticScroll = false;
                    }
                }
                return;
            case 22: {
                BaseListPage page = (BaseListPage) this.target;
                if (newState == 0) {
                    // A refresh is marked pending exactly when scrolling stops at the top;
                    // stopping anywhere else clears it.
                    page.pendingRefresh = !page.listView.canScrollVertically(-1);
                    page.listView.canScrollVertically(1);
                }
                return;
            }
            case 26:
                if (newState == 1) {
                    // Hides the keyboard as soon as the user starts dragging.
                    AndroidUtilities.hideKeyboard(((ReasonFragment) this.target).getParentActivity().getCurrentFocus());
                }
                return;
            case 29: {
                ListBottomSheet sheet = (ListBottomSheet) this.target;
                ContentListView listView = sheet.listView;
                if (newState == 0) {
                    int padding = AndroidUtilities.dp(13.0F);
                    int scrollOffsetY = sheet.scrollOffsetY;
                    int backgroundPaddingTop = sheet.backgroundPaddingTop;
                    // Snaps the first item below the action bar once the sheet is pulled up to it
                    if (scrollOffsetY - backgroundPaddingTop - padding + backgroundPaddingTop < org.telegram.ui.ActionBar.ActionBar.getCurrentActionBarHeight()
                            && listView.canScrollVertically(1)) {
                        ViewHolderBase holder = (ListViewHolder) listView.K(sheet.hasHeader ? 1 : 0);
                        if (holder != null) {
                            View itemView = holder.itemView;
                            // Only items more than 7dp below the list top are moved; for a top of
                            // 20dp the call receives 20dp minus 7dp.
                            if (itemView.getTop() > AndroidUtilities.dp(7.0F)) {
                                listView.w0(0, itemView.getTop() - AndroidUtilities.dp(7.0F), null);
                            }
                        }
                    }
                } else if (newState == 1) {
                    // Starting a drag hides the keyboard of the focused view.
                    AndroidUtilities.hideKeyboard(sheet.getCurrentFocus());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0: {
                // The layout manager can be null, which the check below guards before any position
                // lookup.
                ListLayoutManager layoutManager = (ListLayoutManager) recyclerView.getLayoutManager();
                JoinRequestsController controller = (JoinRequestsController) this.target;
                ImportersLoadTask loadTask = controller.loadMoreRunnable;
                // No new load starts while one is running or when the controller reports nothing
                // more.
                if (controller.hasMore && !controller.isLoading && layoutManager != null) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Fewer than 10 positions left after the last visible one triggers loading: 50
                    // items with position 41 visible leaves 9.
                    if (controller.adapter.getItemCount() - lastItemPosition < 10) {
                        // Removing a pending run of the same task first keeps repeated scroll
                        // events from queueing it more than once.
                        AndroidUtilities.cancelRunOnUIThread(loadTask);
                        AndroidUtilities.runOnUIThread(loadTask);
                    }
                }
                return;
            }
            case 1: {
                ListPopupLayout popup = (ListPopupLayout) this.target;
                for (int i = 0; i < popup.listView.getChildCount(); i++) {
                    // An attached LoadingView means the loading row is on screen, so the next page
                    // is requested at most once per event.
                    if (popup.listView.getChildAt(i) instanceof LoadingView) {
                        popup.loadHelper.requestMore(false);
                        break;
                    }
                }
                // The shadow shows only when enabled and the list is scrolled away from its top.
                AnimatorHelper.startAnimation(popup.shadowView.animate().alpha(!popup.shadowEnabled || !popup.listView.canScrollVertically(-1) ? 0.0F : 1.0F), Easing.DEFAULT, 320L);
                return;
            }
            case 2:
                ((SettingsPage) this.target).updateScroll();
                return;
            case 3: {
                GiftOptionsSheet giftOptionsSheet = (GiftOptionsSheet) this.target;
                // Loading continues only while some gifts are visible.
                if (giftOptionsSheet.hasVisibleGifts()) {
                    giftOptionsSheet.giftAdapter.loadMore();
                }
                return;
            }
            case 4: {
                ReactionsView reactionsView = (ReactionsView) this.target;
                // Only vertical movement counts as scrolling here.
                if (dy != 0) {
                    reactionsView.lastScrollTime = ReactionsView.getElapsedTime();
                    reactionsView.invalidate();
                }
                return;
            }
            case 5: {
                SheetContainer sheet = (SheetContainer) this.target;
                // The selected tab is frozen while the lock is held. The lock is cleared when
                // scrolling goes idle.
                if (!sheet.attached) {
                    sheet.tabs.selectTab(sheet.findSectionIndex(sheet.getFirstVisibleSection()), true);
                }
                return;
            }
            case 6: {
                AutoLoadView autoLoadView = (AutoLoadView) this.target;
                PendingAction loadAction = autoLoadView.loadAction;
                // At the bottom of the list the load action is removed and reposted, so at most
                // one copy is pending.
                if (!recyclerView.canScrollVertically(1)) {
                    autoLoadView.removeCallbacks(loadAction);
                    autoLoadView.post(loadAction);
                }
                return;
            }
            case 7: {
                StickyHeaderLayout layout = (StickyHeaderLayout) this.target;
                View shadowView = layout.shadowView;
                View headerView = layout.headerView;
                ViewGroup listView = layout.listView;
                boolean headerFound = false;
                float headerY = 0.0f;
                // The last attached item among the first three positions decides where the header sits
                for (int childIndex = listView.getChildCount() - 1; childIndex >= 0; childIndex--) {
                    View childAt = listView.getChildAt(childIndex);
                    int position = recyclerView.getChildAdapterPosition(childAt);
                    if (position >= 0) {
                        // Positions 0 and 2 put the header just above the item, while position 1
                        // aligns it with the item's top.
                        if (position == 2) {
                            headerY = childAt.getY() - headerView.getMeasuredHeight();
                            headerFound = true;
                            break;
                        } else if (position == 1) {
                            headerY = childAt.getY();
                            headerFound = true;
                            break;
                        } else if (position == 0) {
                            headerY = childAt.getY() - headerView.getMeasuredHeight();
                            headerFound = true;
                            break;
                        }
                    }
                }
                // The shadow shows when the header has scrolled fully above the top, as with
                // headerY -60 and height 48, or when none of the first three items is attached.
                boolean shadowVisible = headerY + headerView.getHeight() < 0.0f || !headerFound;
                if (layout.shadowVisible != shadowVisible) {
                    layout.shadowVisible = shadowVisible;
                    // Visibility is set before the fade-in starts, so the alpha animation can be
                    // seen.
                    if (shadowVisible) {
                        shadowView.setVisibility(0);
                    }
                    shadowView.animate().alpha(shadowVisible ? 1.0f : 0.0f).setDuration(200L).withEndAction(new DeferredUiAction(1, layout, shadowVisible)).start();
                }
                int headerOffset;
                // The 6dp offset applies only while the header sits below the list top.
                if (headerY <= 0.0f) {
                    headerOffset = 0;
                } else {
                    headerOffset = AndroidUtilities.dp(6.0f);
                }
                layout.headerOffset = headerOffset;
                // 8 and 0 are View.GONE and View.VISIBLE: the header disappears when none of its
                // anchor items is attached.
                headerView.setVisibility(!headerFound ? 8 : 0);
                headerView.setTranslationY(headerY);
                return;
            }
            case 8:
                ((TwoStepPasswordFlow) this.target).scrollHelper.update();
                return;
            case 9: {
                ListFragmentPage page = (ListFragmentPage) this.target;
                // The top shadow is shown while the list can scroll up or the header view is
                // opened.
                page.topShadow.setVisible(page.listView.canScrollVertically(-1) || ListFragmentPage.getHeaderView(page).isOpened(), true);
                return;
            }
            case 10: {
                FirstComponent firstComponent = (FirstComponent) this.target;
                ScrollableListView listView = firstComponent.listView;
                // Loads more when the list cannot scroll further down, or when a LoadingView is
                // among the attached children; otherwise it returns at the end of the scan.
                if (listView.canScrollVertically(1)) {
                    int i = 0;
                    while (true) {
                        if (i >= listView.getChildCount()) {
                            return;
                        }
                        if (listView.getChildAt(i) instanceof LoadingView) {
                            break;
                        }
                        i++;
                    }
                }
                firstComponent.loadMoreRunnable.run();
                return;
            }
            case 11:
                ((ScrollHandler) this.target).update(true);
                return;
            case 12: {
                SelectionListView selectionListView = (SelectionListView) this.target;
                selectionListView.invalidate();
                // The selection is recomputed on every scroll step, and then the optional overlay
                // is refreshed.
                selectionListView.updateSelection();
                SelectionOverlay overlay = selectionListView.selectionOverlay;
                if (overlay != null) {
                    overlay.update(true);
                }
                return;
            }
            case 13: {
                PreviewView preview = (PreviewView) this.target;
                preview.updateItems();
                preview.invalidate();
                return;
            }
            case 14: {
                ItemsPage page = (ItemsPage) this.target;
                ItemsAdapter adapter = page.adapter;
                PanelController controller = page.controller;
                controller.containerView.invalidate();
                // A user drag while the panel is expanded with a selection collapses it.
                if (controller.expanded && page.listView.userScrolling) {
                    PanelState state = page.state;
                    if (state != null && state.selection != null) {
                        controller.collapse();
                    }
                }
                // Loads when the last completely visible item is within 7 of the end: 40 items
                // with position 32 give 39 ≥ 39.
                if (page.layoutManager.findLastCompletelyVisibleItemPosition() + 7 >= adapter.getItemCount() - 1) {
                    adapter.loadMore();
                }
                return;
            }
            case 15: {
                SectionsPage page = (SectionsPage) this.target;
                SectionsAdapter adapter = page.adapter;
                ScrollablePanel listView = page.listView;
                PanelController controller = page.controller;
                controller.containerView.invalidate();
                int position;
                // A non-negative scrollTarget means the section comes from the first child whose
                // bottom passes scrollTarget plus the top padding. If no child does, the event is
                // ignored, including the collapse check below.
                if (!(page.scrollTarget < 0.0f)) {
                    int i = 0;
                    while (true) {
                        if (i < listView.getChildCount()) {
                            View childAt = listView.getChildAt(i);
                            if (!(childAt.getY() + childAt.getHeight() > page.scrollTarget + listView.getPaddingTop())) {
                                i++;
                                continue;
                            }
                            position = recyclerView.getChildAdapterPosition(childAt);
                        } else {
                            position = -1;
                        }
                        if (position == -1) {
                            return;
                        }
                        break;
                    }
                } else {
                    // Without a scroll target, the first completely visible item decides the tab.
                    position = page.layoutManager.findFirstCompletelyVisibleItemPosition();
                }
                int section = -1;
                // Scanning from the end, picks the section of the last entry whose key is at or
                // below the position: entries 0→0, 12→1, 30→2 and position 15 give section 1.
                for (int size = adapter.sectionPositions.size() - 1; size >= 0; size--) {
                    int keyAt = adapter.sectionPositions.keyAt(size);
                    int valueAt = adapter.sectionPositions.valueAt(size);
                    if (position >= keyAt) {
                        section = valueAt;
                        break;
                    }
                }
                // -1 remains when the position precedes every key, and the tab is then left
                // unchanged.
                if (section >= 0) {
                    page.tabsView.selectTab(section, true);
                }
                // Same collapse rule as type 14, reached only when a position was found.
                if (controller.expanded && listView.userScrolling) {
                    PanelState state = page.state;
                    if (state != null && state.selection != null) {
                        controller.collapse();
                    }
                }
                return;
            }
            case 16: {
                SearchPanel panel = (SearchPanel) this.target;
                panel.updateShadow();
                // The keyboard hides only on user drags, not on scrolls the panel started itself.
                if (panel.listView.userScrolling && !panel.programmaticScroll) {
                    AndroidUtilities.hideKeyboard(panel.searchField);
                }
                return;
            }
            case 17: {
                ChatListPage page = (ChatListPage) this.target;
                // Same shadow rule as type 9, applied to ChatListPage.
                page.topShadow.setVisible(page.listView.canScrollVertically(-1) || ChatListPage.getHeaderView(page).isOpened(), true);
                return;
            }
            case 18: {
                ListOffsetTracker tracker = (OffsetListView) this.target;
                View firstView = tracker.listView.getLayoutManager().findViewByPosition(0);
                float y;
                if (firstView != null) {
                    y = firstView.getY();
                } else {
                    y = 0.0f;
                }
                // topOffset is the y of item 0 clamped to zero or more, and 0 when item 0 is not
                // attached.
                tracker.topOffset = !(y < 0.0f) ? y : 0.0f;
                tracker.updateLayout();
                return;
            }
            case 19: {
                BottomButtonsPage page = (BottomButtonsPage) this.target;
                long duration = page.animationDuration;
                int i = 0;
                // Shows the top view and hides the bottom view once a LoadingView is attached or
                // the list cannot scroll further down; otherwise nothing changes.
                while (true) {
                    if (i >= page.listView.getChildCount()) {
                        if (recyclerView.canScrollVertically(1)) {
                            return;
                        }
                        break;
                    }
                    if (page.listView.getChildAt(i) instanceof LoadingView) {
                        break;
                    }
                    i++;
                }
                AnimationBuilder.of(BottomButtonsPage.getTopView(page)).show(duration).start();
                AnimationBuilder.of(BottomButtonsPage.getBottomView(page)).hide(duration).start();
                return;
            }
            case 20: {
                CommunityFragment fragment = (CommunityFragment) this.target;
                // Hands the list view to the requests controller on every scroll step; type 23
                // does the same through the page's fragment.
                fragment.requestsController.update(fragment.listView);
                return;
            }
            case 21: {
                CommunityMembersFragment fragment = (CommunityMembersFragment) this.target;
                if (fragment.listView.userScrolling) {
                    AndroidUtilities.hideKeyboard(fragment.searchLayout.searchField);
                }
                return;
            }
            case 22: {
                FadeView header = ((BaseListPage) this.target).fadeView;
                header.invalidate();
                return;
            }
            case 23: {
                MainListPage page = (MainListPage) this.target;
                page.fragment.requestsController.update(page.listView);
                return;
            }
            case 24:
                TaskListFragment.onListScrolled((TaskListFragment) this.target);
                return;
            case 25: {
                ScrollHeaderView headerView = (ScrollHeaderView) this.target;
                // Forwards the vertical delta to the parent before the header lays itself out
                // again.
                headerView.parentView.onChildScrolled(headerView, dy);
                headerView.updateLayout();
                return;
            }
            case 27:
                ((DownloadTask) this.target).run();
                return;
            case 28:
                ((ViewClickListener) this.target).onListScrolled();
                return;
            case 29: {
                ListBottomSheet sheet = (ListBottomSheet) this.target;
                ListLayoutManager layoutManager = sheet.layoutManager;
                ListBottomSheet.updateLayout(sheet);
                sheet.updateEmptyView();
                // No paging happens while a load is in progress.
                if (!sheet.isLoading) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    if (sheet.hasHeader) {
                        // The header row is not counted, and the result is clamped at 0.
                        firstPosition--;
                        firstPosition = Math.max(0, firstPosition);
                    }
                    int visibleCount = 0;
                    if (firstPosition != -1) {
                        // visibleCount spans first to last visible inclusive: 85 to 92 gives 8.
                        visibleCount = Math.abs(layoutManager.findLastVisibleItemPosition() - firstPosition) + 1;
                    }
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    MediaController.getInstance();
                    // Loads more items when the scroll nears the end the list grows from
                    if (PageConstants.reversedOrder) {
                        // Reversed order loads when the first visible position is below 10.
                        if (firstPosition < 10) {
                            MediaController.getInstance().loadMoreItems();
                        }
                    } else if (firstPosition + visibleCount > itemCount - 10) {
                        MediaController.getInstance().loadMoreItems();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
