package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A {@link MessageFileRow} of a list (of the view type given); while {@link #P} is set the row is
 * highlighted, and {@link #Q} is how far the highlight has faded in (0 to 1).
 */
public class e7_2 extends MessageFileRow {
    public boolean P;
    public float Q;

    public e7_2(int viewType, Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    /** Shows {@code messageObject}'s file; {@code divider}: a line under the row (rows here draw none). */
    public void c(MessageObject messageObject, boolean divider) {
        setMessage(messageObject);
    }

    public void b(boolean checked, boolean animated) {
        setChecked(checked, animated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Q = drawHighlight(canvas, P, Q);
    }
}
