package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.MenuGapView;
import org.telegram.ui.ActionBar.MenuSubItem;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A popup menu of rows next to a view of a screen. A submenu made with {@link #makeSwipeback}
 * takes the menu's place while it is open. Row actions are the caller's: an action that should
 * close the menu calls {@link #dismiss}.
 */
public class ItemOptions {
    /** How dark the screen behind the menu gets, 0 to 255; 0 leaves it as it is. */
    public int dimAlpha = 0x33;
    /** Runs once the menu is closed. */
    public Runnable dismissListener;
    /** Whether the open menu takes the input focus; without it, typing goes on in the focused field. */
    public boolean focusable = true;
    /** Whether a touch outside the open menu closes it. */
    public boolean closeOnOutsideTouch = true;

    private final BaseFragment fragment;
    private final View anchor;
    private final Context context;
    private final ThemeDelegate resourcesProvider;
    private final ItemOptions parent;
    /** The rows of this menu or submenu. */
    private final LinearLayout layout;
    /** What the popup shows: the menu's rows, or an open submenu's in their place. */
    private FrameLayout content;
    private PopupWindow popup;
    private MenuSubItem last;
    private float translateX;
    private float translateY;
    private int gravity = Gravity.LEFT;

    private ItemOptions(BaseFragment fragment, View anchor, ItemOptions parent) {
        this(fragment, fragment != null ? fragment.getResourceProvider() : null, anchor, parent);
    }

    /** A menu, outside any screen, that opens at {@code anchor} in the colours of {@code resourcesProvider}. */
    protected ItemOptions(ThemeDelegate resourcesProvider, View anchor) {
        this(null, resourcesProvider, anchor, null);
    }

    private ItemOptions(BaseFragment fragment, ThemeDelegate resourcesProvider, View anchor, ItemOptions parent) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.parent = parent;
        context = anchor.getContext();
        this.resourcesProvider = resourcesProvider;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setMinimumWidth(AndroidUtilities.dp(200));
        int radius = AndroidUtilities.dp(10);
        layout.setBackground(Theme.createRoundRectDrawable(radius, Theme.getColor(Theme.key_cardBackground, resourcesProvider)));
        layout.setElevation(AndroidUtilities.dp(6));
        layout.setClipToOutline(true);
    }

    /** A menu of {@code fragment} that opens at {@code anchor}. */
    public static ItemOptions makeOptions(BaseFragment fragment, View anchor) {
        return new ItemOptions(fragment, anchor, null);
    }

    /** Moves the menu by ({@code x}, {@code y}) pixels from its place under the anchor. */
    public ItemOptions translate(float x, float y) {
        translateX += x;
        translateY += y;
        return this;
    }

    /** Which side of the anchor the menu lines up with: {@link Gravity#LEFT} or {@link Gravity#RIGHT}. */
    public ItemOptions setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** A submenu of this menu, shown in its place by {@link #openSwipeback}. */
    public ItemOptions makeSwipeback() {
        return new ItemOptions(fragment, anchor, this);
    }

    /** Adds a row; {@code red} colours it as an action that destroys something. */
    public ItemOptions add(int iconResId, CharSequence text, Runnable onClick, boolean red) {
        MenuSubItem item = new MenuSubItem(0, context, resourcesProvider, layout.getChildCount() == 0, false);
        item.setIcon(iconResId);
        item.setText(text);
        item.setRed(red);
        if (onClick != null) {
            item.setOnClickListener(v -> onClick.run());
        }
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        last = item;
        return this;
    }

    /** Adds a row that shows a small dot after its text while {@code dot}. */
    public ItemOptions addWithDot(int iconResId, CharSequence text, Runnable onClick, boolean dot) {
        add(iconResId, text, onClick, false);
        last.setDot(dot);
        return this;
    }

    /** Adds a band that parts groups of rows. */
    public ItemOptions addGap() {
        layout.addView(new MenuGapView(context, resourcesProvider), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtilities.dp(8)));
        return this;
    }

    public ItemOptions addView(View view, LinearLayout.LayoutParams params) {
        layout.addView(view, params);
        return this;
    }

    /** The row added last. */
    public MenuSubItem getLast() {
        return last;
    }

    /** Opens the menu at its anchor; a submenu opens its menu. */
    public void show() {
        if (parent != null) {
            parent.show();
            return;
        }
        if (popup != null || !anchor.isAttachedToWindow()) {
            return;
        }
        content = new FrameLayout(context);
        int pad = AndroidUtilities.dp(8);
        content.setPadding(pad, pad, pad, pad);
        content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(focusable);
        popup.setOutsideTouchable(closeOnOutsideTouch);
        popup.setOnDismissListener(() -> {
            popup = null;
            content.removeAllViews();
            layout.setVisibility(View.VISIBLE);
            if (dismissListener != null) {
                dismissListener.run();
            }
        });
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = gravity == Gravity.RIGHT ? location[0] + anchor.getWidth() - content.getMeasuredWidth() + pad : location[0] - pad;
        int y = location[1] + anchor.getHeight() - pad;
        popup.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x + Math.round(translateX), y + Math.round(translateY));
        if (dimAlpha > 0) {
            View root = content.getRootView();
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = dimAlpha / 255f;
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
            }
        }
    }

    /** Whether the menu is open. */
    public boolean isShown() {
        return parent != null ? parent.isShown() : popup != null;
    }

    /** Sizes the open menu again to its rows, after they changed. */
    public void updateLayout() {
        if (parent != null) {
            parent.updateLayout();
        } else if (popup != null) {
            content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            popup.update(content.getMeasuredWidth(), content.getMeasuredHeight());
        }
    }

    /** Closes the menu, or the menu of this submenu. */
    public void dismiss() {
        if (parent != null) {
            parent.dismiss();
        } else if (popup != null) {
            popup.dismiss();
        }
    }

    /** Shows the rows of {@code swipeback}, a submenu of this menu, in place of this menu's rows. */
    public void openSwipeback(ItemOptions swipeback) {
        if (content == null || swipeback.layout.getParent() != null) {
            return;
        }
        layout.setVisibility(View.GONE);
        content.addView(swipeback.layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Goes back from an open submenu to this menu's rows. */
    public void closeSwipeback() {
        if (parent != null) {
            parent.closeSwipeback();
            return;
        }
        if (content == null) {
            return;
        }
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) != layout) {
                content.removeViewAt(i);
            }
        }
        layout.setVisibility(View.VISIBLE);
    }
}
