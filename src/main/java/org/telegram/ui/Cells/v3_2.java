package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

/** The action text at the right of a {@link w3_2} header. */
public class v3_2 extends TextView {

    public v3_2(Context context) {
        super(context);
    }

    /** Shows {@code text}; {@code animated} says whether a change would move, which this view shows at once. */
    public void l(CharSequence text, boolean animated) {
        setText(text);
    }

    /** Shows {@code text}; {@code animated} and {@code moveDown} say how a change would move, which this view shows at once. */
    public void c(CharSequence text, boolean animated, boolean moveDown) {
        setText(text);
    }
}
