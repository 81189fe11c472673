package alerts;

import android.content.Context;
import android.widget.Toast;

/** Short system toasts. */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** Shows {@code text} in a short toast. */
    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
