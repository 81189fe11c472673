package insets;

import androidx.core.view.WindowInsetsCompat;

/** androidx.core's WindowInsetsCompat ({@link r0.k1_2}) under the name the app's merged code uses: {@code CONSUMED}. */
public class ViewInsets extends r0.k1_2 {
    public static final ViewInsets CONSUMED = new ViewInsets(WindowInsetsCompat.CONSUMED);

    public ViewInsets(WindowInsetsCompat insets) {
        super(insets);
    }
}
