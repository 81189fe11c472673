/*
 * Bottom sheet dialog that pages through views with a PagerView. Pages come from the constructor's
 * views and from later addPage calls. The adapter is attached only on the first show(), so addPage
 * and setCurrentPage touch the pager only after that. setCurrentPage also keeps the index in
 * pendingPage for show() to apply. Back presses and dismiss gestures act as page navigation until
 * the first page is reached.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

import pager.PagerView;
import app.screens.ScreenAdapter;
import layout.LayoutHelper;

public final class WalletPagerSheet extends ActionBarDialog {

    /**
     * Raw list that mixes the constructor's View pages with WalletPageItem entries from addPage.
     */
    public final ArrayList pages = new ArrayList();

    public FrameLayout bottomContainer;
    public final PagerView pager;

    public boolean shown;
    public Integer pendingPage;

    public WalletPagerSheet(Context context, ThemeDelegate themeDelegate, View... pageViews) {
        super(1, context, themeDelegate, true);
        List pageList = Arrays.asList(pageViews);
        if (pageList != null) pages.addAll(pageList);

        containerView = new PagerContainer(this, context);

        pager = new PagerView(8, context, this);
        // Bottom padding clears the navigation bar until setBottomView supplies its own bottom
        // area and drops it.
        pager.setPadding(backgroundPaddingLeft, 0, backgroundPaddingLeft, AndroidUtilities.navigationBarHeight);
        containerView.addView(pager, LayoutHelper.createFrame(-1, -1, 119));
    }

    /**
     * Swipe and outside-touch dismissal work only on page 0; deeper pages rely on back navigation
     * instead.
     */
    @Override
    public final boolean canSwipeToDismiss() { return pager.getCurrentPosition() == 0; }

    @Override
    public final boolean canDismissOnTouch(MotionEvent event) { return pager.getCurrentPosition() == 0; }

    public final void addPage(WalletPageItem pageItem) {
        pages.add(pageItem);
        // Before show() no adapter is attached, so the new page is only stored and is picked up
        // when the adapter is created.
        if (shown) {
            pager.pageScrolled(false);
            pager.updatePages(false);
        }
    }

    public final void setCurrentPage(int pageIndex) {
        // Stored as well as applied, so a call before show() still takes effect once the dialog
        // is shown.
        pendingPage = pageIndex;
        if (shown) {
            pager.scrollToPage(pageIndex);
        }
        // Both colors are re-read from the theme on every page change.
        setPrimaryColor(Theme.getColor(backgroundColorKey, resourcesProvider));
        setAccentColor(Theme.getColor(backgroundColorKey, resourcesProvider));
        containerView.invalidate();
    }

    public final void setBottomView(LinearLayout bottomLayout) {
        if (bottomContainer == null) {
            bottomContainer = new FrameLayout(getContext());
            bottomContainer.setClipChildren(false);
            bottomContainer.setClipToPadding(false);
            containerView.addView(bottomContainer, LayoutHelper.createFrame(-1, -2, 80));
        } else {
            // A second call reuses the container and replaces the previous bottom view.
            bottomContainer.removeAllViews();
        }
        bottomContainer.addView(bottomLayout, LayoutHelper.createFrame(-1, -2, 80));
        pager.setPadding(backgroundPaddingLeft, 0, backgroundPaddingLeft, 0);
        containerView.requestLayout();
    }

    @Override
    public final void onBackPressed() {
        // On page 0 or below, back dismisses normally; otherwise it steps back one page, e.g. from
        // page 2 to page 1.
        if (pager.getCurrentPosition() <= 0) {
            super.onBackPressed();
            return;
        }
        View[] scrollViews = pager.getViewPages();
        for (int idx = 0; idx < scrollViews.length; idx = idx + 1) {
            View scrollView = scrollViews[idx];
            if (scrollView != null) AndroidUtilities.detachView(scrollView);
        }
        pager.scrollToPage(pager.getCurrentPosition() - 1);
    }

    @Override
    public final void show() {
        if (!shown) {
            shown = true;
            ScreenAdapter screens = new ScreenAdapter(this, 3);
            pager.setAdapter(screens);
        }
        super.show();
        // pendingPage is never cleared, so each later show() returns to the last requested page.
        if (pendingPage != null) {
            pager.scrollToPage(pendingPage);
        }
    }
}
