package org.telegram.ui.Components;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** Work that the app's components post for later on one object, by kind. Kind 5: the keyboard comes up for the view. */
public final class us implements Runnable {
    public final Object target;
    public final int kind;

    public us(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                AndroidUtilities.showKeyboard((View) target);
                return;
            default:
        }
    }
}
