package org.telegram.ui.Components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Pages side by side, one shown at a time; a horizontal drag moves to the next or previous page.
 * Pages come from an {@link Adapter}, are made once each and kept, so a page keeps its state.
 */
public class ViewPagerFixed extends FrameLayout {

    /** The pages of a pager. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        /** A new view for pages of {@code viewType}. */
        public abstract View createView(int viewType);

        /** Shows page {@code position} in {@code view}. */
        public abstract void bindView(View view, int position, int viewType);

        public int getItemViewType(int position) {
            return 0;
        }

        /** The page's title on the tabs. */
        public CharSequence getItemTitle(int position) {
            return null;
        }
    }

    protected final ThemeDelegate resourcesProvider;
    protected Adapter adapter;
    protected int currentPosition;
    private final SparseArray<View> pages = new SparseArray<>();
    private ViewPagerTabs tabsView;
    private boolean allowDisallowInterceptTouch = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private int dragTarget = -1;
    private ValueAnimator scrollAnimator;

    public ViewPagerFixed(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        pages.clear();
        removeAllViews();
        currentPosition = Math.max(0, Math.min(currentPosition, adapter.getItemCount() - 1));
        showPage(currentPosition, 0);
        updateTabs(false);
    }

    /** Shows page {@code position} at once. */
    public void setPosition(int position) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        currentPosition = position;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        showPage(position, 0);
        if (tabsView != null) {
            tabsView.setSelected(position);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The view of the page shown, or null before there are pages. */
    public View getCurrentView() {
        return pages.get(currentPosition);
    }

    /** The pages made so far, in order of position. */
    public View[] getViewPages() {
        View[] views = new View[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            views[i] = pages.valueAt(i);
        }
        return views;
    }

    /** Slides to page {@code position}. */
    public void scrollToPosition(int position) {
        if (adapter == null || position == currentPosition || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        View current = getCurrentView();
        showPage(position, (position > currentPosition ? 1 : -1) * getWidth());
        settle(position, current, current != null ? current.getTranslationX() : 0);
    }

    /** Whether a drag between pages asks the views around the pager to leave the touch to it. */
    public void setAllowDisallowInterceptTouch(boolean allow) {
        allowDisallowInterceptTouch = allow;
    }

    /**
     * Tabs of this pager's pages: a tap on a tab slides to its page. {@code width} is a layout
     * size for the row of tabs (-2 as wide as the tabs); {@code equalWidths} gives every tab the
     * same width.
     */
    public ViewPagerTabs createTabsView(int width, boolean equalWidths) {
        tabsView = new ViewPagerTabs(getContext(), this, equalWidths, resourcesProvider);
        tabsView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        updateTabs(false);
        return tabsView;
    }

    /** Rebuilds the tabs from the adapter's pages and titles. */
    public void updateTabs(boolean animated) {
        if (tabsView == null || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = adapter.getItemTitle(i);
        }
        tabsView.setTabs(titles, Math.min(currentPosition, Math.max(0, count - 1)));
    }

    /** Makes page {@code position} visible, {@code offset} pixels to the side. */
    private View showPage(int position, float offset) {
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        View page = pages.get(position);
        if (page == null) {
            int viewType = adapter.getItemViewType(position);
            page = adapter.createView(viewType);
            adapter.bindView(page, position, viewType);
            pages.put(position, page);
        }
        if (page.getParent() == null) {
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        page.setVisibility(VISIBLE);
        page.setTranslationX(offset);
        return page;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && adapter != null && adapter.getItemCount() > 1) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) * 1.5f) {
                dragging = true;
                downX = event.getX();
                if (allowDisallowInterceptTouch && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(event);
        }
        if (!dragging) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter != null && adapter.getItemCount() > 1;
        }
        View current = getCurrentView();
        float dx = event.getX() - downX;
        int target = dx < 0 ? currentPosition + 1 : currentPosition - 1;
        if (target < 0 || target >= adapter.getItemCount()) {
            dx = 0;
            target = -1;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragTarget != target && dragTarget >= 0 && pages.get(dragTarget) != null) {
                    pages.get(dragTarget).setVisibility(GONE);
                }
                dragTarget = target;
                if (current != null) {
                    current.setTranslationX(dx);
                }
                if (target >= 0) {
                    showPage(target, dx + (dx < 0 ? getWidth() : -getWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean turn = target >= 0 && Math.abs(dx) > getWidth() / 3f && event.getActionMasked() == MotionEvent.ACTION_UP;
                settle(turn ? target : currentPosition, current, dx);
                return true;
            default:
                return true;
        }
    }

    /** Slides the pages from the current page's offset {@code from} until page {@code position} is in place. */
    private void settle(int position, View current, float from) {
        int width = getWidth();
        View target = pages.get(position == currentPosition ? dragTarget : position);
        boolean turning = position != currentPosition;
        float to = turning ? (from < 0 || position > currentPosition ? -width : width) : 0;
        scrollAnimator = ValueAnimator.ofFloat(from, to);
        scrollAnimator.setDuration(200);
        scrollAnimator.setInterpolator(CubicBezierInterpolator.DEFAULT);
        scrollAnimator.addUpdateListener(a -> {
            float x = (float) a.getAnimatedValue();
            if (current != null) {
                current.setTranslationX(x);
            }
            if (target != null && target != current) {
                target.setTranslationX(x + (to < 0 || (to == 0 && from < 0) ? width : -width));
            }
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollAnimator = null;
                dragTarget = -1;
                setPosition(position);
            }
        });
        scrollAnimator.start();
    }
}
