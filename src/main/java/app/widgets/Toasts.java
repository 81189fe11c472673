package app.widgets;

import android.content.Context;

import helpers.ToastHelper;

/** Short toasts, under the name the bots' views use; {@link ToastHelper} shows them. */
public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, CharSequence text) {
        ToastHelper.show(context, String.valueOf(text));
    }
}
