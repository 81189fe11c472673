package org.telegram.ui.Wallet;

import android.graphics.BlendMode;

/** Blend modes of drawing effects. */
public final class BlendModes {

    private BlendModes() {
    }

    /** A drop shadow: the content is drawn over its shadow. */
    public static BlendMode shadowMode() {
        return BlendMode.SRC_OVER;
    }
}
