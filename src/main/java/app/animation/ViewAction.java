package app.animation;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** Work posted to a view, by kind: 12 shows the keyboard for a text field. */
public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            AndroidUtilities.showKeyboard(view);
        }
    }
}
