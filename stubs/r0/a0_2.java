package r0;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Twin of androidx.core's ViewCompat under the name the app uses: {@code i} is setOnApplyWindowInsetsListener. */
public final class a0_2 {
    private a0_2() {
    }

    public static void i(View view, m_2 listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
