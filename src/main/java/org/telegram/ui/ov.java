package org.telegram.ui;

import android.view.View;
import android.widget.Toast;

import app.pelnerio.android.R;

/**
 * The stealth-mode row of a user's long-press menu in the stories list {@code list}, opened from the
 * avatar {@code view}; {@code kind} picks it: 0 turns stealth mode on, 1 (the locked row of an
 * account without premium) says that stealth mode needs premium.
 */
public class ov implements Runnable {
    private final qv list;
    private final View view;
    private final int kind;

    public ov(qv list, View view, int kind) {
        this.list = list;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            list.P0.k4().stealthMode = true;
            Toast.makeText(view.getContext(), R.string.StealthModeOnToast, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(view.getContext(), R.string.StealthModePremiumOnly, Toast.LENGTH_SHORT).show();
        }
    }
}
