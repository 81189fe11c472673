package insets;

import android.view.View;

/** androidx.core's OnApplyWindowInsetsListener ({@link r0.m_2}) with {@code onApplyInsets} as onApplyWindowInsets. */
public interface InsetsListener extends r0.m_2 {
    ViewInsets onApplyInsets(View view, ViewInsets insets);

    @Override
    default r0.k1_2 e1(View view, r0.k1_2 insets) {
        return onApplyInsets(view, new ViewInsets(insets));
    }
}
