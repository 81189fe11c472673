package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.SheetListView;
import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

import v4.ListLayoutManager;
import widget.SearchEditText;

/**
 * A bottom sheet with a search field over a list: the list fills the window and its rows scroll
 * up under the field; the sheet's panel and the field ride on the top edge of the first row,
 * {@link #v1} pixels down the window. The members named by letters are those its subclasses use:
 * {@code b} the panel, {@code c} the window's root, {@code k1} the search header with {@code t1},
 * {@code l1} the list with its adapters {@code m1} (all rows) and {@code n1} (while searching).
 */
public class SearchListSheet extends BottomSheet {
    /** The height of the search header, in dp. */
    public static final int HEADER_HEIGHT = 58;

    /** The search field: a rounded box with the text field {@code K} in it. */
    public static class SearchField extends FrameLayout {
        public final SearchEditText K;

        public SearchField(Context context, ThemeDelegate resourcesProvider) {
            super(context);
            setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(18), Theme.getColor(Theme.key_windowBackground, resourcesProvider)));
            K = new SearchEditText(context);
            K.setBackground(null);
            K.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            K.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
            K.setHintTextColor(Theme.getColor(Theme.key_hintText, resourcesProvider));
            K.setCursorColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
            K.setCursorSize(AndroidUtilities.dp(20));
            K.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
            K.setGravity(Gravity.CENTER_VERTICAL);
            addView(K, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public final int currentAccount;
    /** Obfuscated name of {@link #containerView}: the sheet's panel, as large as the window. */
    public final ViewGroup b;
    /** Obfuscated name of {@link #screenView}: the window's root. */
    public final FrameLayout c;
    public final FrameLayout k1;
    public final SearchField t1;
    public final SheetListView l1;
    /** The list's adapter, and the one it shows while a search is typed (often the same). */
    public RecyclerView.Adapter m1;
    public RecyclerView.Adapter n1;
    /** Where the panel's top edge is, in pixels down the window. */
    public int v1;
    /** The colour keys of the panel behind the rows and of the search header over them. */
    public int D1 = Theme.key_windowBackgroundWhite;
    public int C1 = Theme.key_windowBackgroundWhite;
    /** Whether a list that comes to rest with the panel just short of the window's top scrolls it there. */
    public boolean y1 = true;
    /** Whether the sheet's own "no results" text shows while the list has no rows. */
    public boolean z1 = true;
    /** How dark the screen behind the sheet gets, from 0 to 255. */
    public int q0 = 128;

    /** The panel's rounded background, riding on {@link #v1}. */
    private final View panelView;
    private final View shadowView;
    private final TextView emptyView;

    public SearchListSheet(int currentAccount, Context context, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        b = containerView;
        c = screenView;
        Drawable panel = containerView.getBackground();
        containerView.setBackground(null);
        panelView = new View(context);
        panelView.setBackground(panel);
        containerView.addView(panelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString(R.string.NoResult, null));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, resourcesProvider));
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        emptyView.setVisibility(View.GONE);
        FrameLayout.LayoutParams emptyParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        emptyParams.topMargin = AndroidUtilities.dp(HEADER_HEIGHT + 40);
        containerView.addView(emptyView, emptyParams);

        l1 = new SheetListView(context, resourcesProvider, this);
        l1.setLayoutManager(new ListLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        l1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Q0();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && y1 && v1 > 0 && v1 < AndroidUtilities.dp(48)
                        && l1.canScrollVertically(1)) {
                    l1.smoothScrollBy(0, v1);
                }
            }
        });
        l1.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> Q0());
        containerView.addView(l1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        k1 = new FrameLayout(context);
        t1 = new SearchField(context, resourcesProvider);
        t1.K.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                L0(s.toString());
            }
        });
        t1.K.setOnTouchListener((view, event) -> {
            J0(event, t1.K);
            return false;
        });
        k1.addView(t1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(36), Gravity.CENTER_VERTICAL));
        int side = AndroidUtilities.dp(14);
        k1.setPadding(side, AndroidUtilities.dp(8), side, AndroidUtilities.dp(8));
        containerView.addView(k1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(HEADER_HEIGHT), Gravity.TOP));
        shadowView = new View(context);
        shadowView.setBackgroundColor(Theme.getColor(Theme.key_listSelector, resourcesProvider));
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.TOP);
        shadowParams.topMargin = AndroidUtilities.dp(HEADER_HEIGHT);
        containerView.addView(shadowView, shadowParams);

        screenView.addView(containerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dimAlpha = q0 / 255f;
        super.onCreate(savedInstanceState);
        s0();
    }

    /** Applies the colours of the keys ({@link #D1} to the panel, {@link #C1} to the search header) again. */
    public void s0() {
        setBackgroundColor(Theme.getColor(D1, J0));
        k1.setBackground(Theme.createTopBottomRoundRectDrawable(AndroidUtilities.dp(16), 0, Theme.getColor(C1, J0)));
        panelView.invalidate();
    }

    /** The shadow under the search header, from 0 (none) to 1. */
    public void M0(float alpha) {
        shadowView.setAlpha(alpha);
    }

    /** Colours the navigation bar under the sheet with the colour of {@code key}. */
    public void P(int key) {
        fixNavBarColor(Theme.getColor(key, J0));
    }

    /** The search field is touched; subclasses react to it. */
    public void J0(MotionEvent event, SearchEditText editText) {
    }

    /** The search text changed: the list shows {@link #n1} while there is one, else {@link #m1}. */
    public void L0(String query) {
        RecyclerView.Adapter adapter = query == null || query.isEmpty() ? m1 : n1;
        if (adapter != null && l1.getAdapter() != adapter) {
            l1.setAdapter(adapter);
        }
    }

    /** Puts the panel's top edge, the search header and what rides on them {@code y} pixels down. */
    public void N0(int y) {
        panelView.setTranslationY(y);
        k1.setTranslationY(y);
        shadowView.setTranslationY(y);
        emptyView.setTranslationY(y);
        containerView.invalidate();
    }

    /**
     * Moves the panel's top edge to the first row: 8 dp above it while the first row is in view,
     * the window's top once it has scrolled away; then the shadow under the header and the empty
     * text follow.
     */
    public void Q0() {
        int offset;
        if (l1.getChildCount() <= 0) {
            offset = l1.getPaddingTop();
        } else {
            View child = l1.getChildAt(0);
            int top = child.getTop() - AndroidUtilities.dp(8);
            offset = l1.getChildAdapterPosition(child) == 0 && top > 0 ? top : 0;
        }
        if (v1 != offset) {
            v1 = offset;
            N0(offset);
        }
        M0(v1 <= 0 && l1.canScrollVertically(-1) ? 1f : 0f);
        RecyclerView.Adapter adapter = l1.getAdapter();
        emptyView.setVisibility(z1 && adapter != null && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
