package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;

/** A row of a dialog with a check box and its label; a tap anywhere on it toggles the box. */
public class CheckBoxCell extends CheckBox {

    public CheckBoxCell(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        setTextSize(16);
        setTextColor(Theme.getColor(Theme.key_textBlack, resourcesProvider));
        setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12));
    }
}
