package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen with an overlay that it shows before it posts a notification. */
public class ControllerFragment extends BaseFragment {
    public final Overlay overlay = new Overlay();

    /** The overlay of the screen: shown in a mode with an optional payload. */
    public static class Overlay {
        public boolean shown;
        public int mode;
        public Object payload;

        public void show(int mode, Object payload) {
            this.shown = true;
            this.mode = mode;
            this.payload = payload;
        }
    }

    /** Posts the screen's notifications on the account's notification centre. */
    public class Notifier {
        public void post(int id, long dialogId, Object payload) {
            getNotificationCenter().postNotificationName(id, dialogId, payload);
        }
    }

    public Notifier getNotifier() {
        return new Notifier();
    }
}
