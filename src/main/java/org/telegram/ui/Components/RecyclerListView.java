package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;

import v4.ViewHolderBase;

/**
 * The app's list view: a RecyclerView whose rows report taps to a listener, that tells how far it
 * is pulled past its edges, and that can show a view in its place while it has no rows.
 */
public class RecyclerListView extends RecyclerView {
    /** A long press on a row; true when it was handled. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(ListItem item, View view);
    }

    public final OverscrollEffect overscrollEffect = new OverscrollEffect();
    /** Shown instead of the list while its adapter has no rows; set by the list's owner. */
    public View emptyView;
    public final ThemeDelegate resourcesProvider;
    private s10 onItemClick;
    private OnItemLongClickListener onItemLongClick;

    public RecyclerListView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setEdgeEffectFactory(overscrollEffect);
    }

    /** Taps on rows that a cell factory made go to {@code listener} with the row's item and view. */
    public void setOnItemClickListener(s10 listener) {
        onItemClick = listener;
    }

    /** The colour rows ripple in when pressed; 0 for none. */
    private int selectorColor;

    /** Rows added from now on ripple in {@code color} when pressed, unless they have a background; 0 for none. */
    public void setSelectorDrawableColor(int color) {
        selectorColor = color;
    }

    /** The mask of the ripple of pressed rows: 1 spreads past the row, any other keeps to its bounds. */
    private int selectorType = 2;

    public void setSelectorType(int type) {
        selectorType = type;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (selectorColor != 0 && child.getBackground() == null) {
            child.setBackground(org.telegram.ui.ActionBar.Theme.createSelectorDrawable(selectorColor, selectorType, 0));
        }
    }

    private pi0 onPositionClick;
    private boolean positionTouchAdded;

    /**
     * Taps on any row go to {@code listener} with the row's adapter position and view. A row is
     * tapped when a touch goes down and up on it without scrolling the list.
     */
    public void setOnItemClickListener(pi0 listener) {
        if (!positionTouchAdded && listener != null) {
            positionTouchAdded = true;
            android.view.GestureDetector detector = new android.view.GestureDetector(getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(android.view.MotionEvent e) {
                    View child = findChildViewUnder(e.getX(), e.getY());
                    int position = child != null ? getChildAdapterPosition(child) : NO_POSITION;
                    if (position == NO_POSITION || onPositionClick == null) {
                        return false;
                    }
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    onPositionClick.d(position, child);
                    return true;
                }
            });
            // Every tap is a click: a second one within the double-tap time is not taken for a double tap.
            detector.setOnDoubleTapListener(null);
            addOnItemTouchListener(new SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView view, android.view.MotionEvent e) {
                    if (getScrollState() == SCROLL_STATE_IDLE) {
                        detector.onTouchEvent(e);
                    }
                    return false;
                }
            });
        }
        onPositionClick = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClick = listener;
    }

    /** The holder of {@code child}, a row of this list. */
    @Override
    public ViewHolderBase getChildViewHolder(View child) {
        return (ViewHolderBase) super.getChildViewHolder(child);
    }

    /** Hands a tap on the row of {@code item} to the listener. */
    public void clickItem(ListItem item, View view) {
        if (onItemClick != null) {
            onItemClick.a(item, view);
        }
    }

    /** Hands a long press on the row of {@code item} to the listener; true when it was handled. */
    public boolean longClickItem(ListItem item, View view) {
        return onItemLongClick != null && onItemLongClick.onItemLongClick(item, view);
    }

    private OnScrollListener onScrollListener;

    /** The list's own scroll listener, set with {@link #setOnScrollListener}; null for none. */
    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /** Makes {@code listener} the list's own scroll listener in place of the one it had. */
    public void setOnScrollListener(OnScrollListener listener) {
        if (onScrollListener != null) {
            removeOnScrollListener(onScrollListener);
        }
        onScrollListener = listener;
        if (listener != null) {
            addOnScrollListener(listener);
        }
    }

    /** The holder of the row at adapter position {@code position}, or null while it is not laid out. */
    public ViewHolder findHolderForPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    /** Adds {@code decoration}: it draws over and under the rows. */
    public void i(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void j(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** The holder of the row at adapter position {@code position}, or null while it is not laid out. */
    public ViewHolder K(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    /** Scrolls smoothly by {@code dx}, {@code dy}; a null {@code interpolator} takes the list's own. */
    public void w0(int dx, int dy, android.view.animation.Interpolator interpolator) {
        smoothScrollBy(dx, dy, interpolator);
    }

    /** Shows {@link #emptyView} in place of the list while the adapter has no rows. */
    public void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    /**
     * Lets the list run under the navigation bar: it stops clipping at its padding and keeps its
     * last rows clear of the bar by bottom padding.
     */
    public void setupEdgeToEdge() {
        setClipToPadding(false);
        setOnApplyWindowInsetsListener((v, insets) -> {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                    insets.getInsets(WindowInsets.Type.navigationBars()).bottom);
            return insets;
        });
    }
}
