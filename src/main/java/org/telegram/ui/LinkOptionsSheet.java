package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The menu of a link: open, copy, in a sheet. */
public class LinkOptionsSheet extends BottomSheet {
    public LinkOptionsSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** Closes the sheet (animated or not, as the sheet closes). */
    public void dismiss(boolean animated) {
        dismiss();
    }
}
