package org.dorveno.auth;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.Components.BulletinFactory;

/** UI helpers of the sign-in screens under another name; the code lives in {@link DorveNoUiHelper}. */
public final class AuthViewUtils {

    private AuthViewUtils() {
    }

    /** A plain text view with its text size set in {@code unit} (a TypedValue unit). */
    public static TextView createTextView(Context context, int unit, float size) {
        TextView textView = new TextView(context);
        textView.setTextSize(unit, size);
        return textView;
    }

    public static void showAlert(CharSequence text, int fallbackRes, BulletinFactory factory, CharSequence subtitle) {
        DorveNoUiHelper.showError(text, fallbackRes, factory, subtitle);
    }
}
