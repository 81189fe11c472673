package org.telegram.ui.ActionBar;

import android.text.TextUtils;
import android.widget.TextView;

/** Sets up text views in one call. */
public final class ViewStyles {
    private ViewStyles() {
    }

    /**
     * Text of {@code size} in {@code unit} (a TypedValue unit: 1 sp), at most {@code maxLines}
     * lines (0: any), cut with an ellipsis at the end when {@code ellipsize} is 1.
     */
    public static void applyText(TextView view, int unit, float size, int maxLines, int ellipsize) {
        view.setTextSize(unit, size);
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        if (ellipsize == 1) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
