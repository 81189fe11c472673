package org.telegram.ui.Components;

import android.content.SharedPreferences;

import org.telegram.messenger.MessagesController;

/** The app's hints shown once: {@code c} tells whether one is still to show, {@code b} marks it shown. */
public enum r20 {
    /** How a message goes with a gift. */
    GiftMessageHint;

    private String key() {
        return "hint_shown_" + name();
    }

    public boolean c() {
        return !MessagesController.getGlobalMainSettings().getBoolean(key(), false);
    }

    public void b() {
        SharedPreferences preferences = MessagesController.getGlobalMainSettings();
        preferences.edit().putBoolean(key(), true).apply();
    }
}
