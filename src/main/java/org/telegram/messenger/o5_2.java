package org.telegram.messenger;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The stand-in picture of a document, shown while its own picture loads. */
public final class o5_2 {
    private o5_2() {
    }

    /**
     * A flat shape in the theme colour {@code colorKey} at {@code alpha} (0 to 1) that stands for
     * {@code document}'s picture until it is read; null without a document.
     */
    public static Drawable f(TLRPC.Document document, int colorKey, float alpha, ThemeDelegate theme) {
        if (document == null) {
            return null;
        }
        ColorDrawable drawable = new ColorDrawable(Theme.x0(theme, colorKey, false));
        drawable.setAlpha((int) (255 * alpha));
        return drawable;
    }
}
