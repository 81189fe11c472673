package kh;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Window insets plumbing. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    /** Makes {@code listener} receive the window insets dispatched to {@code view}. */
    public static void attach(OnApplyWindowInsetsListener listener, View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
