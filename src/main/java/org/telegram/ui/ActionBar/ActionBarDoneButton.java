package org.telegram.ui.ActionBar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** The text button at the right of the search action bar (e.g. "Done"), plain or on glass. */
public class ActionBarDoneButton extends TextView {
    public final ActionBarSearchLayout actionBar;
    public DoneButtonStyle style = DoneButtonStyle.PLAIN;

    public ActionBarDoneButton(Context context, ActionBarSearchLayout actionBar, String text) {
        super(context);
        this.actionBar = actionBar;
        setText(text);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        setTypeface(AndroidUtilities.getBoldTypeface());
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        updateColors();
    }

    /** How shown the button will be: 0 when GONE, else 1. */
    public float getTargetVisibleFactor() {
        return getVisibility() == GONE ? 0f : 1f;
    }

    /** How shown the button is now; it shows and hides at once, so the target. */
    public float getVisibleFactor() {
        return getTargetVisibleFactor();
    }

    /** The button's width from its text and padding, at least one 46dp circle. */
    public float getButtonWidth() {
        float text = getPaint().measureText(getText().toString());
        return Math.max(AndroidUtilities.dp(46), text + getPaddingLeft() + getPaddingRight());
    }

    public void updateColors() {
        setTextColor(actionBar.buttonTintColor);
        setBackground(style == DoneButtonStyle.GLASS ? null
                : Theme.createSelectorDrawable(actionBar.rippleColor, 2, 23));
    }
}
