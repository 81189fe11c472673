package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * A row of round menu items that the search action bar draws as one glass pill: the resting menu,
 * or the action-mode menu.
 */
public class ActionBarMenuPill extends LinearLayout {
    public final ActionBarSearchLayout actionBar;
    public final boolean isActionMode;

    public ActionBarMenuPill(Context context, ActionBarSearchLayout actionBar, boolean isActionMode) {
        super(context);
        this.actionBar = actionBar;
        this.isActionMode = isActionMode;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Closes a menu that was opened from one of this pill's items. */
    public void hideSubMenus() {
        MenuItemView from = actionBar.openMenuView;
        MenuOverlay overlay = actionBar.getOpenMenuOverlay();
        if (from == null || from.getParent() != this) {
            return;
        }
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        actionBar.setOpenMenuOverlay(null, null);
    }

    /** The pill's width: one 46dp circle per item that is not GONE. */
    public float getTargetPillWidth() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count * AndroidUtilities.dp(46);
    }

    /** The pill's width as drawn now; items do not animate their own width, so the target. */
    public float getPillWidth() {
        return getTargetPillWidth();
    }

    /** Tints every item's icon with the bar's button colour. */
    public void updateColors() {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(actionBar.buttonTintColor, PorterDuff.Mode.SRC_IN);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MenuItemView) {
                ((MenuItemView) child).setColorFilter(filter);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
