package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The text view of sheet headers and buttons: one line when {@code oneLine}, its size given in
 * pixels. It shows a new text at once.
 */
public class f6_2 extends TextView {

    public f6_2(Context context, boolean oneLine, boolean allowCancel, boolean moveDown) {
        super(context);
        setSingleLine(oneLine);
    }

    /** The text size in pixels. */
    public void setTextSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * Whether a new text may cut short the change to the one before, and how much the text
     * scales during a change: this view shows a new text at once, so neither has a change to act on.
     */
    public void setAllowCancel(boolean allowCancel) {
    }

    public void setScaleProperty(float scale) {
    }
}
