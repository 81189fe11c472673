package org.telegram.ui.Components;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.s10;
import org.telegram.messenger.x10;
import org.telegram.messenger.y10;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A {@link UniversalRecyclerView} whose owners hook into it: which touches it takes, its scrolling,
 * its row updates and the group of each row. Taps and long presses report the row's item, view,
 * position and centre.
 */
public class ExtendedListView extends UniversalRecyclerView {

    /**
     * {@code spanCount} above 0 lays the rows out in that many columns; {@code orientation} is
     * {@link RecyclerView#VERTICAL} (1) or {@link RecyclerView#HORIZONTAL} (0).
     */
    public ExtendedListView(Context context, int currentAccount, int classGuid, boolean dialog, s10 fillItems,
                            y10 onClick, x10 onLongClick, ThemeDelegate resourcesProvider, int spanCount, int orientation) {
        this(context, currentAccount, classGuid, dialog, fillItems, onClick, onLongClick, resourcesProvider);
        if (spanCount > 0) {
            setLayoutManager(new GridLayoutManager(context, spanCount, orientation, false));
        } else {
            layoutManager.setOrientation(orientation);
        }
    }

    public ExtendedListView(Context context, int currentAccount, int classGuid, boolean dialog, s10 fillItems,
                            y10 onClick, x10 onLongClick, ThemeDelegate resourcesProvider) {
        super(context, currentAccount, classGuid, dialog, fillItems, null, null, resourcesProvider);
        listen(onClick, onLongClick);
    }

    /** A list made for a screen: its account, its guid and its colours. */
    public ExtendedListView(BaseFragment fragment, s10 fillItems, y10 onClick, x10 onLongClick) {
        this(fragment.getContext(), fragment.currentAccount, fragment.classGuid, false, fillItems, onClick, onLongClick,
                fragment.getResourceProvider());
    }

    private void listen(y10 onClick, x10 onLongClick) {
        if (onClick != null) {
            s10<ListItem, View> click = (item, view) -> onClick.l(item, view, getChildAdapterPosition(view),
                    view.getWidth() / 2f, view.getHeight() / 2f);
            setOnItemClickListener(click);
        }
        if (onLongClick != null) {
            setOnItemLongClickListener((item, view) -> Boolean.TRUE.equals(onLongClick.a((i31) item, view,
                    getChildAdapterPosition(view), view.getWidth() / 2f, view.getHeight() / 2f)));
        }
    }

    /** The adapter tells the list each time it has filled the rows again. */
    @Override
    protected UniversalAdapter createAdapter(ComponentContext listView, Context context, int currentAccount, int classGuid,
                                             boolean dialog, s10 fillItems, ThemeDelegate resourcesProvider) {
        return new UniversalAdapter(listView, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider) {
            @Override
            public void update(boolean animated) {
                super.update(animated);
                ((ExtendedListView) listView).onItemsUpdated();
            }
        };
    }

    /** Whether a touch that goes down at {@code y} is the list's; the others pass through it. */
    public boolean acceptsTouchAt(float y) {
        return true;
    }

    /** Called after every scroll of the content. */
    public void onContentScrolled() {
    }

    /** Called after the rows have been filled again. */
    public void onItemsUpdated() {
    }

    /** The group that the row at {@code position} belongs to; null when it stands alone. */
    public Integer getItemGroup(int position) {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !acceptsTouchAt(ev.getY())) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        onContentScrolled();
    }
}
