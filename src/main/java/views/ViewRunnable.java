package views;

import android.view.View;

import app.chat.ButtonRowView;

/** A deferred step on a view; {@code kind} picks it. */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // A button row's colours changed: its buttons are drawn again in the new ones.
            case 2: {
                ButtonRowView row = (ButtonRowView) target;
                for (View button : row.buttonViews) {
                    button.invalidate();
                }
                break;
            }
        }
    }
}
