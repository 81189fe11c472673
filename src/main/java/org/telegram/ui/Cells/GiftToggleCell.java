/*
 * Builds a row with a label on the left and a switch on the right, both centred vertically. The
 * switch takes no taps itself, so its state changes only through setChecked, which can also skip
 * the switch's movement.
 */
package org.telegram.ui.Cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import layout.LayoutHelper;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A row of one right with a switch that shows whether it is granted. */
public class GiftToggleCell extends FrameLayout {
    public final TextView textView;
    public final Switch checkBox;

    public GiftToggleCell(Context context, CharSequence text, boolean checked, ThemeDelegate resourcesProvider) {
        super(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
        textView.setText(text);
        // The margin of 70 at the right keeps the label clear of the switch's place, and 12 above
        // and below sets the row's height around the text.
        addView(textView, LayoutHelper.createFrame(-2f, -2f, Gravity.LEFT | Gravity.CENTER_VERTICAL, 21, 12, 70, 12));
        checkBox = new Switch(context);
        // Because the switch is not clickable, a tap on it goes on to the row, and the switch
        // shows only what setChecked sets.
        checkBox.setClickable(false);
        checkBox.setChecked(checked);
        addView(checkBox, LayoutHelper.createFrame(-2f, -2f, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 21, 0));
    }

    /** Shows the right as granted or not; {@code animated}: the switch moves. */
    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
        if (!animated) {
            // Puts the thumb and track straight into their new state, so no transition plays.
            checkBox.jumpDrawablesToCurrentState();
        }
    }
}
