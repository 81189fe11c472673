package org.telegram.ui.Components;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A bottom sheet whose content is a list: a title bar (when {@link #getTitle} gives one) over a
 * {@link ComponentContext} list whose adapter {@link #createAdapter} makes. The list is filled
 * when the sheet is shown.
 */
public abstract class BottomSheet extends org.telegram.ui.ActionBar.BottomSheet {
    public final int currentAccount;
    public final ComponentContext listView;
    /** The sheet's panel as a view of {@link #screenView}, for drawing around it. */
    public final View sheetView;
    /** The height of the title bar over the list, 0 without a title. */
    public final int paddingTop;
    /** A bar that a sheet keeps in view over its content, or null. */
    public View bottomBar;
    /** The bar over the list that shows the title, from the moment the list leaves its top. */
    public final ActionBar actionBar;
    /** The part of the screen's height (0 to 1) that the sheet leaves free above it. */
    public float topPadding;
    private final TextView headerView;
    private final ComponentView adapter;

    /**
     * {@code fragment}: the screen the sheet opens over, whose account and colours it takes when
     * given; {@code hasFixedSize}: the list's size does not depend on its rows.
     */
    public BottomSheet(Context context, BaseFragment fragment, boolean needFocus, boolean hasFixedSize, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider != null || fragment == null ? resourcesProvider : fragment.getResourceProvider(), needFocus);
        currentAccount = fragment != null ? fragment.getCurrentAccount() : UserConfig.selectedAccount;
        sheetView = containerView;
        LinearLayout content = new LinearLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = (int) (AndroidUtilities.displaySize.y * (1f - topPadding));
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), max), MeasureSpec.AT_MOST));
            }
        };
        content.setOrientation(LinearLayout.VERTICAL);
        CharSequence title = getTitle();
        if (title != null) {
            headerView = new TextView(context);
            headerView.setText(title);
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            headerView.setTypeface(AndroidUtilities.bold());
            headerView.setTextColor(Theme.getColor(Theme.key_sheetTitle, this.resourcesProvider));
            headerView.setGravity(Gravity.CENTER_VERTICAL);
            headerView.setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
            paddingTop = AndroidUtilities.dp(56);
            content.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingTop));
        } else {
            headerView = null;
            paddingTop = 0;
        }
        actionBar = new ActionBar(context, this.resourcesProvider);
        actionBar.setBackgroundColor(Theme.getColor(Theme.key_dialogBackground, this.resourcesProvider));
        actionBar.setVisibility(View.GONE);
        content.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ComponentContext(context, this.resourcesProvider);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setHasFixedSize(hasFixedSize);
        adapter = createAdapter(listView);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onContentOffsetChanged(-listView.computeVerticalScrollOffset());
                boolean titled = actionBar.getTitleTextView() != null && actionBar.getTitleTextView().length() > 0;
                actionBar.setVisibility(titled && listView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
                screenView.invalidate();
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The sheet's window view: the screen that the sheet's window shows, which gets the window's insets. */
    public View windowView;
    /** Whether the panel under the navigation bar is drawn in the panel's colour. */
    public boolean fixNavigationBar;
    /** Whether a drag down closes the sheet. */
    public boolean canDismissWithSwipe = true;
    /** Whether a handle is drawn at the panel's top. */
    public boolean showHandle = true;
    /** Whether a tap on the dimmed screen closes the sheet. */
    public boolean closeOnTouchOutside = true;

    /**
     * A sheet over no screen: its list starts at the panel's top, under the title, with an empty
     * row as tall as the title at position 0 before the adapter's rows (so the adapter's row
     * {@code n} is the list's position {@code n + 1}), and the list's and the panel's positions
     * are the same. {@code needFocus}: the sheet takes the keyboard's input from the start.
     */
    public BottomSheet(Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        this(context, null, needFocus, false, resourcesProvider);
        windowView = screenView;
        ((LinearLayout.LayoutParams) listView.getLayoutParams()).topMargin = -paddingTop;
        View spacer = new View(context);
        spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, paddingTop));
        listView.setAdapter(new SpacedAdapter(adapter, spacer));
    }

    @Override
    public boolean canSwipeToDismiss() {
        return canDismissWithSwipe && super.canSwipeToDismiss();
    }

    @Override
    public boolean canDismissOnTouch(android.view.MotionEvent event) {
        return closeOnTouchOutside && super.canDismissOnTouch(event);
    }

    /** Keeps the sheet's panel clear of the system bars and the keyboard in {@code insets}. */
    public void applyWindowInsets(android.view.WindowInsets insets) {
        AndroidUtilities.navigationBarHeight = insets.getSystemWindowInsetBottom();
        containerView.requestLayout();
    }

    /** Lets the list's rows scroll under its padding, to the sheet's edges. */
    public void setupListView() {
        listView.setClipToPadding(false);
    }

    /** The adapter of the sheet's list. */
    public abstract ComponentView createAdapter(ComponentContext listView);

    /** The title over the list, or null for none. */
    public abstract CharSequence getTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.update(false);
    }

    /** Called as the list scrolls: {@code offset} is how far its content has moved up, as a negative number of pixels. */
    public void onContentOffsetChanged(float offset) {
    }

    /** Colours the panel behind the list. */
    public void setSheetBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Colours the title bar. */
    public void setHeaderBackgroundColor(int color) {
        if (headerView != null) {
            headerView.setBackgroundColor(color);
        }
    }
}
