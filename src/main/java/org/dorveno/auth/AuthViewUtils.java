package org.dorveno.auth;

import org.telegram.ui.Components.BulletinFactory;

/** UI helpers of the sign-in screens under another name; the code lives in {@link DorveNoUiHelper}. */
public final class AuthViewUtils {

    private AuthViewUtils() {
    }

    public static void showAlert(CharSequence text, int fallbackRes, BulletinFactory factory, CharSequence subtitle) {
        DorveNoUiHelper.showError(text, fallbackRes, factory, subtitle);
    }
}
