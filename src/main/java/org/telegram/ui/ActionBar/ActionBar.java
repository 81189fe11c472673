package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

/** The bar at the top of a screen: a back button, the title and a menu of icons at the end. */
public class ActionBar extends FrameLayout {
    public boolean addToContainer = true;
    private ImageView backButton;
    private TextView titleTextView;
    private ActionBarMenu menu;
    private final ThemeDelegate resourcesProvider;
    private MenuItemClickListener menuListener;
    private boolean occupyStatusBar;
    private int titleColor;
    private int itemsColor;
    /** Whether a screen opened over this one may show its title in this bar. */
    public boolean allowOverlayTitle;

    public ActionBar(Context context) {
        this(context, null);
    }

    /** A bar coloured by {@code resourcesProvider}, a screen's own colours. */
    public ActionBar(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        titleColor = itemsColor = Theme.getColor(Theme.key_textBlack, resourcesProvider);
    }

    /** Colours the title. */
    public void setTitleColor(int color) {
        titleColor = color;
        if (titleTextView != null) {
            titleTextView.setTextColor(color);
        }
    }

    /** The colour of the back button and the menu's icons. */
    public int getItemsColor() {
        return itemsColor;
    }

    /** Colours the back button and the menu's icons. */
    public void setItemsColor(int color) {
        itemsColor = color;
        if (backButton != null) {
            backButton.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        if (menu != null) {
            for (int i = 0; i < menu.getChildCount(); i++) {
                if (menu.getChildAt(i) instanceof ActionBarMenuItem) {
                    ((ActionBarMenuItem) menu.getChildAt(i)).iconView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    public static int getCurrentActionBarHeight() {
        return AndroidUtilities.dp(56);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = occupyStatusBar ? AndroidUtilities.statusBarHeight : 0;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getCurrentActionBarHeight() + top, MeasureSpec.EXACTLY));
    }

    /** Whether the bar reaches under the status bar, its content kept below it. */
    public void setOccupyStatusBar(boolean value) {
        if (occupyStatusBar != value) {
            occupyStatusBar = value;
            int top = AndroidUtilities.statusBarHeight;
            setPadding(getPaddingLeft(), getPaddingTop() + (value ? top : -top), getPaddingRight(), getPaddingBottom());
        }
    }

    /** Taps on the back button (id -1) and on menu items go to {@code listener} instead of going back. */
    public void setActionBarMenuOnItemClick(MenuItemClickListener listener) {
        menuListener = listener;
    }

    /** Hands a tap on the item {@code id} to the listener; true when there is one. */
    public boolean onItemClick(int id) {
        if (menuListener == null) {
            return false;
        }
        menuListener.onItemClick(id);
        return true;
    }

    public void setAllowOverlayTitle(boolean value) {
        allowOverlayTitle = value;
    }

    /** The back button; null while none is shown. */
    public ImageView getBackButton() {
        return backButton;
    }

    /** Shows a back button that draws {@code drawable}. */
    public void setBackButtonDrawable(android.graphics.drawable.Drawable drawable) {
        setBackButtonImage(0);
        backButton.setImageDrawable(drawable);
    }

    /** Whether the host puts this bar above the screen's view; a screen that draws its own top turns it off. */
    public void setAddToContainer(boolean value) {
        addToContainer = value;
    }

    public boolean shouldAddToContainer() {
        return addToContainer;
    }

    /** Shows a back button with the image {@code resId}; a tap on it goes back as the system back does. */
    public void setBackButtonImage(int resId) {
        if (backButton == null) {
            backButton = new ImageView(getContext());
            backButton.setScaleType(ImageView.ScaleType.CENTER);
            backButton.setBackground(Theme.createSelectorDrawable(Theme.getColor(Theme.key_listSelector), 1, -1));
            backButton.setColorFilter(new PorterDuffColorFilter(itemsColor, PorterDuff.Mode.SRC_IN));
            backButton.setOnClickListener(v -> {
                if (onItemClick(-1)) {
                    return;
                }
                Activity activity = AndroidUtilities.findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            });
            addView(backButton, new LayoutParams(AndroidUtilities.dp(54), LayoutParams.MATCH_PARENT, Gravity.START));
            if (titleTextView != null) {
                ((LayoutParams) titleTextView.getLayoutParams()).leftMargin = AndroidUtilities.dp(72);
            }
        }
        if (resId != 0) {
            backButton.setImageResource(resId);
        }
    }

    public void setTitle(CharSequence title) {
        if (titleTextView == null) {
            titleTextView = new TextView(getContext());
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleTextView.setTypeface(AndroidUtilities.bold());
            titleTextView.setTextColor(titleColor);
            titleTextView.setSingleLine(true);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            titleTextView.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START);
            params.leftMargin = AndroidUtilities.dp(backButton != null ? 72 : 20);
            params.rightMargin = AndroidUtilities.dp(20);
            addView(titleTextView, params);
        }
        titleTextView.setText(title);
    }

    /** The title's view, or null while the bar has no title. */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** The second title view that some bars fade in for a new title; this bar changes titles in place, so it has none (null). */
    public TextView getTitleTextView2() {
        return null;
    }

    /** The menu at the end of the bar, made on first use. */
    private android.widget.LinearLayout contentLayout;

    /** A horizontal row at the bar's end for views that a screen adds to the bar, made on first use. */
    public android.widget.LinearLayout getContentLayout() {
        if (contentLayout == null) {
            contentLayout = new android.widget.LinearLayout(getContext());
            contentLayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            addView(contentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
        return contentLayout;
    }

    public ActionBarMenu createMenu() {
        if (menu == null) {
            menu = new ActionBarMenu(getContext());
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
        return menu;
    }

    /** Whether the bar casts a shadow on the content under it. */
    public void setCastShadows(boolean value) {
        setElevation(value ? AndroidUtilities.dp(2) : 0);
    }

    /**
     * Lets the bar follow {@code list}: it casts its shadow only while the list is scrolled away
     * from its top.
     */
    public void setAdaptiveBackground(View list) {
        setCastShadows(false);
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    setElevation(recyclerView.canScrollVertically(-1) ? AndroidUtilities.dp(2) : 0);
                }
            });
        }
    }

    public ActionBarMenu p() {
        return createMenu();
    }
}
