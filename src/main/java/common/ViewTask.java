package common;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** A task on a view posted for later, by kind; 1 gives the second tick of a double haptic tap. */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;

    public ViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                break;
        }
    }
}
