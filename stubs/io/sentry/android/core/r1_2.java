package io.sentry.android.core;

import android.graphics.Bitmap;

/**
 * The code's renamed last-bitmap tracker (it sits under sentry-android-core's package name): it
 * tells whether a bitmap is another than the one last recorded, so that a conversion of the same
 * bitmap is not done again.
 */
public final class r1_2 {
    private Bitmap last;

    /** True when {@code bitmap} is not the bitmap last recorded with {@link #b}. */
    public boolean a(Bitmap bitmap) {
        return bitmap != last;
    }

    /** Records {@code bitmap} as the last one seen. */
    public void b(Bitmap bitmap) {
        last = bitmap;
    }
}
