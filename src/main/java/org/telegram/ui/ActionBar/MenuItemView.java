package org.telegram.ui.ActionBar;

import android.content.Context;
import android.widget.ImageView;

/** One round icon button of an action bar's menu pill. */
public class MenuItemView extends ImageView {
    public MenuItemView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }
}
