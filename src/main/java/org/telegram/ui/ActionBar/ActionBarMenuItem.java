/*
 * One pressable icon of an ActionBarMenu, built with a theme-tinted centred image and a selector
 * background; ActionBar.setItemsColor and ActionBarMenu.addItem later replace the icon's tint.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** One icon of an {@link ActionBarMenu}, pressable. */
public class ActionBarMenuItem extends FrameLayout {
    public final int id;
    public final ImageView iconView;

    public ActionBarMenuItem(Context context, int id, int iconResId) {
        super(context);
        this.id = id;
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        iconView.setImageResource(iconResId);
        // This default tint is replaced by addItem when the menu already sits in an ActionBar.
        iconView.setColorFilter(new PorterDuffColorFilter(Theme.getColor(Theme.key_textBlack), PorterDuff.Mode.SRC_IN));
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackground(Theme.createSelectorDrawable(Theme.getColor(Theme.key_listSelector), 1, -1));
    }
}
