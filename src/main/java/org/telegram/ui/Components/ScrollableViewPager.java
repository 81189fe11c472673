package org.telegram.ui.Components;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A {@link ViewPagerFixed} whose subclasses shape each page as it moves and hear of drags and
 * page changes. Every page of the adapter is held in a frame of its own that stays in place; the
 * frame hands each offset the pager gives it to {@link #transformPage}, which moves the page.
 */
public class ScrollableViewPager extends ViewPagerFixed {
    /** The position of the page shown. */
    protected int currentPage;
    private boolean dragState;

    public ScrollableViewPager(Context context, ThemeDelegate theme) {
        super(context, theme);
    }

    /** Places {@code page} at {@code x} pixels from its place; subclasses may turn or scale it too. */
    public void transformPage(View page, float x) {
        page.setTranslationX(x);
    }

    /** How far a page moves to make way for the next one. */
    public float getAvailableTranslationX() {
        return getMeasuredWidth();
    }

    /** Called once page {@code position} has replaced {@code prev} (at {@code prevPosition}). */
    public void onPageTransition(View prev, View next, int position, int prevPosition) {
    }

    /** Called when a drag between pages starts and when it ends. */
    public void onDragStateChanged(boolean isDragging) {
    }

    /** The page shown and the page moving in beside it, or null. */
    public View[] getViewPages() {
        View current = getCurrentView();
        View other = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != current && child.getVisibility() == VISIBLE) {
                other = child;
                break;
            }
        }
        return new View[] {pageOf(current), pageOf(other)};
    }

    private static View pageOf(View frame) {
        return frame == null ? null : ((PageFrame) frame).getChildAt(0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new FramedAdapter(adapter));
        currentPage = currentPosition;
    }

    @Override
    public void setPosition(int position) {
        View prev = getCurrentView();
        int prevPosition = currentPosition;
        super.setPosition(position);
        currentPage = position;
        View next = getCurrentView();
        if (prev != null && next != null && prev != next) {
            onPageTransition(pageOf(prev), pageOf(next), position, prevPosition);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = super.onInterceptTouchEvent(event);
        if (intercept && !dragState) {
            dragState = true;
            onDragStateChanged(true);
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragState && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragState = false;
            onDragStateChanged(false);
        }
        return handled;
    }

    /** The adapter's pages, each in a {@link PageFrame}. */
    private final class FramedAdapter extends Adapter {
        private final Adapter adapter;

        FramedAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount();
        }

        @Override
        public View createView(int viewType) {
            PageFrame frame = new PageFrame(getContext());
            frame.addView(adapter.createView(viewType));
            return frame;
        }

        @Override
        public void bindView(View view, int position, int viewType) {
            adapter.bindView(((PageFrame) view).getChildAt(0), position, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public CharSequence getItemTitle(int position) {
            return adapter.getItemTitle(position);
        }
    }

    /** A page's frame: an offset from the pager moves the page inside, through {@link #transformPage}. */
    private final class PageFrame extends FrameLayout {
        PageFrame(Context context) {
            super(context);
            // The page is drawn wherever it moves, also outside the frame.
            setClipChildren(false);
        }

        @Override
        public void setTranslationX(float x) {
            transformPage(getChildAt(0), x);
        }
    }
}
