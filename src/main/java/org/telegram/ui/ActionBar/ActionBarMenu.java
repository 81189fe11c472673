package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/** The row of icons at the end of an {@link ActionBar}. */
public class ActionBarMenu extends LinearLayout {
    private boolean glassMode;

    public ActionBarMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Items added from now on sit on a faint round backing, for a menu over content rather than over a bar. */
    public void setGlassMode(boolean value) {
        glassMode = value;
    }

    /** Adds an icon of {@code iconResId} with the given id; a tap goes to the bar's item listener unless the caller sets its own. */
    public ActionBarMenuItem addItem(int id, int iconResId) {
        ActionBarMenuItem item = new r0_2(getContext(), id, iconResId);
        item.setOnClickListener(v -> {
            if (getParent() instanceof ActionBar) {
                ((ActionBar) getParent()).onItemClick(id);
            }
        });
        if (getParent() instanceof ActionBar) {
            item.iconView.setColorFilter(new PorterDuffColorFilter(((ActionBar) getParent()).getItemsColor(), PorterDuff.Mode.SRC_IN));
        }
        if (glassMode) {
            int r = AndroidUtilities.dp(24);
            item.setBackground(Theme.createRoundSelectorDrawable(r, r, r, r, 0x14000000, Theme.getColor(Theme.key_listSelector), 0));
        }
        addView(item, new LayoutParams(AndroidUtilities.dp(48), LayoutParams.MATCH_PARENT));
        return item;
    }

    /** {@link #addItem}, whose items are made under the obfuscated name {@link r0_2}. */
    public r0_2 a(int id, int iconResId) {
        return (r0_2) addItem(id, iconResId);
    }
}
