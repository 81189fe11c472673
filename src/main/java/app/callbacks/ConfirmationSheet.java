package app.callbacks;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A sheet that asks the user to confirm an action; {@link #confirmed} once they did. */
public abstract class ConfirmationSheet extends BottomSheet {
    public boolean confirmed;

    public ConfirmationSheet(Context context, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
    }
}
