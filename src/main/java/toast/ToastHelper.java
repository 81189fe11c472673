package toast;

import android.content.Context;

/** {@link helpers.ToastHelper} under the name the settings rows import. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text) {
        helpers.ToastHelper.show(context, text);
    }
}
