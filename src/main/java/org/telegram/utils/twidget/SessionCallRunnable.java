package org.telegram.utils.twidget;

import session.ControllerInfo;
import session.SessionImpl;

/** Runs a step as a request of the given controller: the session names it current meanwhile. */
public final class SessionCallRunnable implements Runnable {
    public final SessionImpl session;
    public final ControllerInfo controller;
    public final Runnable step;

    public SessionCallRunnable(SessionImpl session, ControllerInfo controller, Runnable step) {
        this.session = session;
        this.controller = controller;
        this.step = step;
    }

    @Override
    public void run() {
        ControllerInfo previous = session.currentController;
        session.currentController = controller;
        try {
            step.run();
        } finally {
            session.currentController = previous;
        }
    }
}
