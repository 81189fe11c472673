/*
 * Builds a single grey 14dp text view inside a frame; setText only replaces its text, and the view
 * is public so callers can restyle it.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A row of grey info text under a settings section. */
public class InfoTextCell extends FrameLayout {
    public final TextView textView;

    public InfoTextCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText, null));
        // Padding is 21dp at each side, with 10dp above and 17dp below, so the gap under the text
        // is larger than the gap above it.
        textView.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(10), AndroidUtilities.dp(21), AndroidUtilities.dp(17));
        addView(textView);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
