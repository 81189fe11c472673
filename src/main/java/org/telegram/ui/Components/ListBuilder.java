package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;


/**
 * The adapter of a list whose rows are {@link ListItem}s: on each {@link #update} the fill
 * callback rebuilds {@link #items}, and the list shows them, moving the rows that changed when
 * the update is animated.
 */
public class ListBuilder extends cj0 {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_SHADOW = 1;
    /** A row that is the item's own view, on the row background. */
    public static final int TYPE_CUSTOM = -1;
    /** A row that is the item's own view across the list's whole width. */
    public static final int TYPE_CUSTOM_FULL = -2;
    /** A row that is the item's own view, as tall as the list less {@link ListItem#intValue} pixels. */
    public static final int TYPE_FILL = -3;
    /** A row that is the item's own view, {@link ListItem#intValue} pixels tall, or as tall as the view wants when that is negative. */
    public static final int TYPE_SIZED = -4;
    /** A row of text ({@link i31#l}) with a check box at its end, checked as {@link i31#e} says. */
    public static final int TYPE_CHECK = 39;

    public final ArrayList<ListItem> items = new ArrayList<>();
    /** Whether animated updates move the changed rows; otherwise every update redraws the list at once. */
    public boolean animateUpdates = true;
    public final ComponentContext listView;
    public final int currentAccount;
    /** The screen the list belongs to. */
    public final int classGuid;
    /** The list is in a dialog, so rows take the dialog's colours. */
    public final boolean dialog;
    public final ThemeDelegate resourcesProvider;
    private final Context context;
    private final s10 fillItems;

    /** {@code fillItems} gets the item list to add to and this adapter. */
    public ListBuilder(ComponentContext listView, Context context, int currentAccount, int classGuid, boolean dialog,
                       s10 fillItems, ThemeDelegate resourcesProvider) {
        this.listView = listView;
        this.context = context;
        this.currentAccount = currentAccount;
        this.classGuid = classGuid;
        this.dialog = dialog;
        this.fillItems = fillItems;
        this.resourcesProvider = resourcesProvider;
    }

    public void setAnimated(boolean animated) {
        animateUpdates = animated;
    }

    /** Shows the items as they are now, as {@link #update} does. */
    public void applyState(boolean animated) {
        update(animated);
    }

    /** Fills the items again and shows them. */
    @Override
    public void update(boolean animated) {
        ArrayList<ListItem> old = new ArrayList<>(items);
        items.clear();
        if (fillItems != null) {
            fillItems.a(items, this);
        }
        if (!animated || !animateUpdates) {
            notifyDataSetChanged();
            return;
        }
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                ListItem a = old.get(oldPosition);
                ListItem b = items.get(newPosition);
                ListItemFactory factory = ListItemFactory.forType(a.viewType);
                return factory != null && a.viewType == b.viewType ? factory.itemsSame(a, b) : a.itemEquals(b);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                ListItem a = old.get(oldPosition);
                ListItem b = items.get(newPosition);
                ListItemFactory factory = ListItemFactory.forType(a.viewType);
                return factory != null ? factory.contentsSame(a, b) : a.contentsEqual(b);
            }
        }).dispatchUpdatesTo(this);
    }

    /** Whether rows get the list's own background colour; false leaves them on what is behind the list (a sheet's panel). */
    protected boolean appliesBackground() {
        return true;
    }

    public void refresh(boolean animated) {
        update(animated);
    }

    public ListItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** {@link #getItemCount}, {@link #onBindViewHolder} and {@link #onCreateViewHolder} under the names of {@link cj0}. */
    @Override
    public int b() {
        return getItemCount();
    }

    @Override
    public void t(v4.d1_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public v4.d1_2 x(ViewGroup parent, int viewType) {
        return (v4.d1_2) onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(context);
            header.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            header.setTypeface(AndroidUtilities.bold());
            header.setTextColor(Theme.getColor(Theme.key_accent, resourcesProvider));
            header.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(15), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
            if (appliesBackground()) {
                header.setBackgroundColor(Theme.getColor(dialog ? Theme.key_dialogBackground : Theme.key_windowBackgroundWhite, resourcesProvider));
            }
            view = header;
        } else if (viewType == TYPE_SHADOW) {
            TextView info = new TextView(context);
            info.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            info.setTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
            info.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(17));
            view = info;
        } else if (viewType < 0) {
            view = new FrameLayout(context);
        } else if (viewType == TYPE_CHECK) {
            view = new org.telegram.ui.Cells.n8_2(context, resourcesProvider);
        } else {
            ListItemFactory factory = ListItemFactory.forType(viewType);
            view = factory.createView(context, listView, currentAccount, resourcesProvider);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new v4.d1_2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        View view = holder.itemView;
        switch (item.viewType) {
            case TYPE_HEADER:
            case TYPE_SHADOW:
                ((TextView) view).setText(item.text);
                break;
            case TYPE_CUSTOM:
            case TYPE_CUSTOM_FULL:
            case TYPE_FILL:
            case TYPE_SIZED:
                bindCustom((FrameLayout) view, item);
                break;
            case TYPE_CHECK: {
                i31 check = (i31) item;
                boolean next = position + 1 < items.size() && items.get(position + 1).viewType == item.viewType;
                ((org.telegram.ui.Cells.n8_2) view).setTextAndCheck(check.l, check.e, next);
                view.setOnClickListener(v -> listView.clickItem(item, v));
                break;
            }
            default:
                boolean divider = position + 1 < items.size() && items.get(position + 1).viewType == item.viewType;
                ListItemFactory factory = ListItemFactory.forType(item.viewType);
                // The list's taps first, so that a row's own factory may set its own over them.
                if (factory.isClickable() && item.enabled) {
                    view.setOnClickListener(v -> listView.clickItem(item, v));
                    view.setOnLongClickListener(v -> listView.longClickItem(item, v));
                } else if (factory.isClickable() && view.hasOnClickListeners()) {
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                }
                factory.bind(view, item, divider, this, listView);
                break;
        }
    }

    /** Puts the item's own view into the row and sizes the row as its type says. */
    private void bindCustom(FrameLayout row, ListItem item) {
        row.removeAllViews();
        AndroidUtilities.removeFromParent(item.view);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) row.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.leftMargin = params.rightMargin = 0;
        int childHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (item.viewType == TYPE_CUSTOM_FULL) {
            params.leftMargin = -listView.getPaddingLeft();
            params.rightMargin = -listView.getPaddingRight();
        } else if (item.viewType == TYPE_FILL) {
            int height = listView.getMeasuredHeight() - item.intValue;
            if (item.secondValue == 1) {
                height -= listView.getPaddingTop() + listView.getPaddingBottom();
            }
            params.height = Math.max(0, height);
            childHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (item.viewType == TYPE_SIZED && item.intValue >= 0) {
            params.height = item.intValue;
            childHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        row.setLayoutParams(params);
        row.setBackgroundColor(item.transparent || !appliesBackground() ? 0 : rowColor());
        if (item.view != null) {
            row.addView(item.view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, childHeight));
        }
    }

    /** The colour behind rows: the dialog's in a dialog, the screen's elsewhere. */
    private int rowColor() {
        return Theme.getColor(dialog ? Theme.key_dialogBackground : Theme.key_windowBackground, resourcesProvider);
    }
}
