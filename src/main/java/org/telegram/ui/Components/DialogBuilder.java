package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Makes the app's small message dialogs. */
public class DialogBuilder {
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /** A dialog that shows {@code text}, in the colours of {@code delegate}. */
    public AlertDialog createSimple(CharSequence text, ThemeDelegate delegate) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Theme.getColor(delegate, Theme.key_dialogTextBlack, false));
        return new AlertDialog.Builder(context).o(view).a;
    }

    /** A dialog that shows {@code text} under the icon {@code iconRes} tinted {@code color}. */
    public AlertDialog createWithIcon(int iconRes, int color, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Theme.getColor(Theme.key_dialogTextBlack));
        Drawable icon = context.getResources().getDrawable(iconRes).mutate();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setCompoundDrawablePadding(AndroidUtilities.dp(12));
        return new AlertDialog.Builder(context).o(view).a;
    }
}
