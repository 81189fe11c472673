package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * A photo of the attach sheet's gallery, with its check mark in the corner: a number (its place in
 * the order the photos are sent) or a plain check.
 */
public class PhotoAttachCell extends FrameLayout {
    public boolean checked;
    /** The place in the sending order (from 0), or -1 for a plain check. */
    public int checkedNum = -1;
    private final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint numPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PhotoAttachCell(Context context) {
        super(context);
        setWillNotDraw(false);
        numPaint.setTextSize(AndroidUtilities.dp(12));
        numPaint.setTextAlign(Paint.Align.CENTER);
        numPaint.setColor(0xffffffff);
    }

    /** Checks or unchecks the photo, showing {@code num} + 1 in the check when it is not -1. */
    public void setChecked(int num, boolean checked, boolean animated) {
        this.checked = checked;
        this.checkedNum = num;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!checked) {
            return;
        }
        float r = AndroidUtilities.dp(11);
        float cx = getWidth() - AndroidUtilities.dp(6) - r;
        float cy = AndroidUtilities.dp(6) + r;
        checkPaint.setColor(0xff3a8ee6);
        canvas.drawCircle(cx, cy, r, checkPaint);
        if (checkedNum >= 0) {
            canvas.drawText(String.valueOf(checkedNum + 1), cx, cy - (numPaint.descent() + numPaint.ascent()) / 2f, numPaint);
        } else {
            numPaint.setStyle(Paint.Style.STROKE);
            numPaint.setStrokeWidth(AndroidUtilities.dp(2));
            canvas.drawLine(cx - r / 2f, cy, cx - r / 8f, cy + r / 3f, numPaint);
            canvas.drawLine(cx - r / 8f, cy + r / 3f, cx + r / 2f, cy - r / 3f, numPaint);
            numPaint.setStyle(Paint.Style.FILL);
        }
    }
}
