package org.telegram.ui.ActionBar;

import android.graphics.PorterDuff;
import android.widget.ImageView;

/** Obfuscated name of {@link ThemeBinder}. */
public class q6_2 extends ThemeBinder {

    public static void s(ImageView view, int key, ThemeDelegate provider, PorterDuff.Mode mode) {
        bindColorFilter(view, key, provider, mode);
    }
}
