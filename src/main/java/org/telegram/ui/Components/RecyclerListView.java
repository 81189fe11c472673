package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;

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

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClick = listener;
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

    public void j(OnScrollListener listener) {
        addOnScrollListener(listener);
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
