/*
 * A settings-style row that pins a single-line title to the start edge and a single-line value to
 * the end edge, both centred vertically, with the texts filled in later through setData.
 */
package app.animation;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A row with a title on the start side and its value on the end side. */
public class LabelCell extends FrameLayout {
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Both texts wrap their content in one frame and are placed only by gravity, each 21 dp in
     * from its side, so the title is start-aligned and the value end-aligned whatever their
     * lengths.
     */
    public LabelCell(int type, Context context, ThemeDelegate resourcesProvider) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setSingleLine(true);
        // A title too long for one line is cut at its end with an ellipsis rather than wrapping,
        // which keeps the row one line tall.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        addView(titleView, LayoutHelper.createFrame(-2, -2.0F, Gravity.START | Gravity.CENTER_VERTICAL, 21, 0, 21, 0));
        valueView = new TextView(context);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueView.setSingleLine(true);
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        // The value takes the theme's grey secondary text colour, set apart from the black title.
        valueView.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteGrayText2, resourcesProvider));
        addView(valueView, LayoutHelper.createFrame(-2, -2.0F, Gravity.END | Gravity.CENTER_VERTICAL, 21, 0, 21, 0));
        // The row stays at least 50 dp tall even when both texts are shorter; dp converts the
        // value to pixels, as setMinimumHeight expects.
        setMinimumHeight(org.telegram.messenger.AndroidUtilities.dp(50));
    }

    /** Shows {@code title} and {@code value} for the row {@code id}. */
    public void setData(int id, CharSequence title, CharSequence value) {
        // Each call replaces both texts; a null title or value leaves that side empty.
        titleView.setText(title);
        valueView.setText(value);
    }
}
