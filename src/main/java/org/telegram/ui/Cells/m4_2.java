package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.d6_2;

/** A section header row of a list: its title in the accent colour. */
public class m4_2 extends TextView {

    public m4_2(Context context, d6_2 resourcesProvider) {
        super(context);
        setTextSize(15);
        setTypeface(AndroidUtilities.bold());
        setTextColor(Theme.getColor(Theme.key_accent, resourcesProvider));
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(15), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
    }
}
