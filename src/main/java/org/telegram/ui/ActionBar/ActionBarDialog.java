package org.telegram.ui.ActionBar;

import android.content.Context;

/** A {@link BottomSheet} under the name that several screens use. */
public class ActionBarDialog extends BottomSheet {

    public ActionBarDialog(Context context) {
        super(1, context, null, false);
    }

    public ActionBarDialog(int type, Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        super(type, context, resourcesProvider, needFocus);
    }
}
