/*
 * Stacks rows vertically, each a horizontal layout holding a title text view and a value text
 * view. Every row after the first gets a hairline divider above it. The title, divider and value
 * colours are all read through the delegate given to the constructor. addRow only appends and
 * keeps no reference to the views it creates.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A table of two columns: a grey title and its value on each row, rows parted by thin lines. */
public class TableView extends LinearLayout {
    private final ThemeDelegate resourcesProvider;

    public TableView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setOrientation(VERTICAL);
    }

    /**
     * Adds a row of {@code title} and {@code value}. When {@code onValueClick} is given the value
     * is a link that runs it; {@code valueIcon}, when given, is drawn after the value.
     */
    public void addRow(CharSequence title, CharSequence value, Runnable onValueClick, Drawable valueIcon) {
        // The child count includes dividers, so it is zero only before the first row, and every
        // later row gets a divider above it in the title grey at 15% alpha.
        if (getChildCount() > 0) {
            View line = new View(getContext());
            line.setBackgroundColor(Theme.multAlpha(0.15f, Theme.getColor(Theme.key_textGray, resourcesProvider)));
            // The max keeps the divider at least one pixel high whatever dp(0.5) comes to on the
            // device.
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, AndroidUtilities.dp(0.5f))));
        }
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = AndroidUtilities.dp(14);
        row.setPadding(pad, AndroidUtilities.dp(11), pad, AndroidUtilities.dp(11));
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
        // A width of 0 with weights 0.4 and 0.6 splits the row's inner width by ratio, whatever
        // the text lengths. For example, 300px inside the padding gives 120px for the title and
        // 180px for the value.
        row.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.4f));
        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The link colour marks the value as clickable; it is used only when a click action is
        // given.
        valueView.setTextColor(Theme.getColor(onValueClick != null ? Theme.key_link : Theme.key_textBlack, resourcesProvider));
        valueView.setGravity(Gravity.END);
        if (valueIcon != null) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, valueIcon, null);
            valueView.setCompoundDrawablePadding(AndroidUtilities.dp(6));
        }
        if (onValueClick != null) {
            // Only the value view receives the click, not the whole row.
            valueView.setOnClickListener(v -> onValueClick.run());
        }
        row.addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.6f));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
