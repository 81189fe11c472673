package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Obfuscated name of {@link ActionBarMenuItem}. {@code M} is the pending long press that opens the
 * sub menu, {@code r0} whether a long press opened it (so the release is no tap), {@code U}
 * toggles the sub menu.
 */
public class r0_2 extends ActionBarMenuItem {
    public Runnable M;
    public boolean r0;
    private PopupWindow subMenu;

    public r0_2(Context context, int id, int iconResId) {
        super(context, id, iconResId);
    }

    /** Closes the open sub menu, or opens {@code topView} as the sub menu under {@code fromView} (the item when null). */
    public void U(View topView, View fromView) {
        if (subMenu != null && subMenu.isShowing()) {
            subMenu.dismiss();
            subMenu = null;
            return;
        }
        if (topView == null) {
            return;
        }
        subMenu = new PopupWindow(topView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        subMenu.showAsDropDown(fromView != null ? fromView : this);
    }
}
