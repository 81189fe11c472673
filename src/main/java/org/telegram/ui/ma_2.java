package org.telegram.ui;

import android.graphics.Paint;

/**
 * A class of the app known so far only by {@code I}, which the touch listener of its views
 * reads (StaticFieldTouchListener case 7).
 */
public class ma_2 {
    public static final Paint I = new Paint(Paint.ANTI_ALIAS_FLAG);
}
