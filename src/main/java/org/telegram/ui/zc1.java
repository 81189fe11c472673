/*
 * Draws a colour swatch that makes itself square at the width it is given and fills a rounded
 * rectangle with the colour held in a.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** A square cell of a {@link WallpapersListActivity}'s colour grid, filled with the colour {@link #a}. */
public class zc1 extends View {
    public int a;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public zc1(WallpapersListActivity activity, Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows the width, so a 100px column gives a 100×100 cell, and the drawn
        // rectangle then spans from 2dp to 100px minus 2dp on each axis.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(a);
        int inset = AndroidUtilities.dp(2);
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, AndroidUtilities.dp(6), AndroidUtilities.dp(6), paint);
    }
}
