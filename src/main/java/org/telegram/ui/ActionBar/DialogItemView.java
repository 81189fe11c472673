package org.telegram.ui.ActionBar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** One row of a sheet's list under its title, 48dp high. */
public class DialogItemView extends TextView {
    public DialogItemView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setPadding(AndroidUtilities.dp(21), 0, AndroidUtilities.dp(21), 0);
        setMinHeight(AndroidUtilities.dp(48));
    }
}
