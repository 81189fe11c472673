package org.telegram.utils.twidget;

/** Hands a controller's state to its session on the UI thread, by kind. 2: the last bounds as the sandbox's safe area. */
public final class Scheduler implements Runnable {
    public final WidgetController controller;
    public final int kind;

    public Scheduler(WidgetController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            WidgetSession session = controller.session;
            if (session != null) {
                session.setSafeArea(controller.boundsJson);
            }
        }
    }
}
