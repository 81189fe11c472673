package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;

import org.telegram.messenger.MessageObject;

/**
 * A {@link MessageFileRow} of a music message; while {@link #e0} is set the row is highlighted,
 * and {@link #f0} is how far the highlight has faded in (0 to 1).
 */
public class d7_2 extends MessageFileRow {
    public boolean e0;
    public float f0;

    public d7_2(Context context) {
        super(context, null);
    }

    /** Shows {@code messageObject}'s file; {@code divider}: a line under the row (rows here draw none). */
    public void f(MessageObject messageObject, boolean divider) {
        setMessage(messageObject);
    }

    public void e(boolean checked, boolean animated) {
        setChecked(checked, animated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        f0 = drawHighlight(canvas, e0, f0);
    }
}
