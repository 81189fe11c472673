package app.callbacks;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.u2_2;

/** A sheet to pick a gift from; a gift's preview opens over it and shows its bulletins in its window. */
public class GiftPickerSheet extends u2_2 {

    public GiftPickerSheet(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider, false, false);
    }
}
