package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/** The row between sections of a list, blank, of a fixed height ({@link #setFixedSize}, in dp). */
public class w8_2 extends FrameLayout {
    private int size = 12;

    public w8_2(Context context) {
        super(context);
    }

    public void setFixedSize(int size) {
        this.size = size;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(size), MeasureSpec.EXACTLY));
    }
}
