package r0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Twin of androidx.core's OnApplyWindowInsetsListener under the name the app uses: {@code e1} is onApplyWindowInsets. */
public interface m_2 extends OnApplyWindowInsetsListener {
    k1_2 e1(View view, k1_2 insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return e1(view, new k1_2(insets));
    }
}
