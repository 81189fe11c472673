/*
 * A section title row: a single text view, in the theme's accent colour, inside the frame.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The title of a section of rows, in the accent colour. */
public class HeaderCell extends FrameLayout {
    public final TextView textView;

    public HeaderCell(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        textView = new TextView(context);
        // setTextSize without a unit takes scaled pixels, so the title follows the user's font
        // size setting.
        textView.setTextSize(15);
        textView.setTextColor(Theme.getColor(Theme.key_accent, resourcesProvider));
        // The padding is larger above (12 dp) than below (6 dp), which sets the title apart from
        // the section before it.
        textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(6));
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
