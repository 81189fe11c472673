package org.telegram.messenger;

import android.graphics.RectF;
import android.graphics.Typeface;

/** {@link AndroidUtilities} under the name some callers use. */
public class UiUtils extends AndroidUtilities {
    public static final RectF tempRect = rectTmp;

    /** The typeface of plain text. */
    public static Typeface textTypeface() {
        return getTypeface();
    }

    public static void runOnUiThread(Runnable runnable, long delay) {
        runOnUIThread(runnable, delay);
    }
}
