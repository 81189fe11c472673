package org.telegram.ui;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The preview of a link, in a sheet. */
public class LinkPreviewSheet extends BottomSheet {
    public LinkPreviewSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
    }

    /** Closes the sheet (animated or not, as the sheet closes). */
    public void dismiss(boolean animated) {
        dismiss();
    }
}
