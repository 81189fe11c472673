package org.telegram.ui.Components;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.s10;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A vertical list of {@link ListItem}s, with its adapter and layout manager at hand. */
public class UniversalRecyclerView extends ComponentContext {
    public final LinearLayoutManager layoutManager;
    public final UniversalAdapter adapter;
    /** Whether the list is on screen (attached to a window); a list off screen does not load more rows. */
    public boolean active;

    /**
     * {@code fillItems} gets the item list to fill and the adapter; {@code onClick} gets the item
     * and the view of a tapped row; either listener may be null.
     */
    public UniversalRecyclerView(Context context, int currentAccount, int classGuid, boolean dialog, s10 fillItems,
                                 s10 onClick, OnItemLongClickListener onLongClick, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        adapter = createAdapter(this, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
        setAdapter(adapter);
        setOnItemClickListener(onClick);
        setOnItemLongClickListener(onLongClick);
    }

    /**
     * As above, with the rows laid out in {@code spanCount} columns (below 2: one column) along
     * {@code orientation} ({@link RecyclerView#VERTICAL} or {@link RecyclerView#HORIZONTAL}).
     */
    public UniversalRecyclerView(Context context, int currentAccount, int classGuid, boolean dialog, s10 fillItems,
                                 s10 onClick, OnItemLongClickListener onLongClick, ThemeDelegate resourcesProvider,
                                 int spanCount, int orientation) {
        super(context, resourcesProvider);
        layoutManager = spanCount > 1 ? new GridLayoutManager(context, spanCount, orientation, false)
                : new LinearLayoutManager(context, orientation, false);
        setLayoutManager(layoutManager);
        adapter = createAdapter(this, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
        setAdapter(adapter);
        setOnItemClickListener(onClick);
        setOnItemLongClickListener(onLongClick);
    }

    /** The list's adapter, made as the list is; callers that know it by its other name ({@link w31}) get the same. */
    protected UniversalAdapter createAdapter(ComponentContext listView, Context context, int currentAccount, int classGuid,
                                             boolean dialog, s10 fillItems, ThemeDelegate resourcesProvider) {
        return new w31(listView, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
    }

    /** Scrolls so that the row {@code position} is at the top. */
    public void scrollToItem(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * The background to give the row {@code child} while a menu is open over it: a rounded one in
     * the list's row colour; {@code rounded}: with rounded corners.
     */
    public android.graphics.drawable.Drawable U0(android.view.View child, boolean rounded) {
        return org.telegram.ui.ActionBar.Theme.createRoundRectDrawable(rounded ? org.telegram.messenger.AndroidUtilities.dp(12) : 0,
                org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.key_windowBackgroundWhite, adapter.resourcesProvider));
    }

    /** Fills the rows for the first time. */
    public void setup() {
        adapter.update(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        active = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        active = false;
    }
}
