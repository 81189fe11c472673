package org.dorveno.auth;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.BulletinFactory;

/** Small UI helpers shared by the sign-in screens. */
public final class DorveNoUiHelper {

    private DorveNoUiHelper() {
    }

    /**
     * Shows an error bulletin through {@code factory}: {@code text} when given, else the string
     * {@code fallbackRes}, with {@code subtitle} under it when given.
     */
    public static void showError(CharSequence text, int fallbackRes, BulletinFactory factory, CharSequence subtitle) {
        if (factory == null) {
            return;
        }
        CharSequence message = text != null ? text : LocaleController.getString(fallbackRes, null);
        factory.createSimpleBulletin(message, subtitle).show();
    }
}
