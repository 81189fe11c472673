package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import app.qrscan.ActionHandler;

import org.telegram.messenger.AndroidUtilities;

/**
 * A row of views that marks one of them, by kind: 2 is the share card's emoji tab strip, which
 * draws a light pill behind its selected tab.
 */
public final class m61 extends LinearLayout {
    public final int kind;
    public final Object owner;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public m61(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
        setWillNotDraw(false);
        selectionPaint.setColor(0x33ffffff);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (kind == 2) {
            int selected = ((ActionHandler) owner).selectedIndex;
            if (selected >= 0 && selected < getChildCount()) {
                View tab = getChildAt(selected);
                rect.set(tab.getLeft(), tab.getTop() + AndroidUtilities.dp(2), tab.getRight(), tab.getBottom() - AndroidUtilities.dp(2));
                canvas.drawRoundRect(rect, rect.height() / 2f, rect.height() / 2f, selectionPaint);
            }
        }
        super.dispatchDraw(canvas);
    }
}
