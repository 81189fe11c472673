/*
 * Wraps a handler and a profiling action so the action can be handed to an executor or thread and
 * delivered later; whatever the kind value, run passes the stored action to the handler's handle
 * method.
 */
package app.profiling;

import actions.ProfilingAction;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ActionHandler handler;
    public final ProfilingAction action;

    public ActionRunnable(ActionHandler actionHandler, ProfilingAction profilingAction, int i) {
        this.kind = i;
        this.handler = actionHandler;
        this.action = profilingAction;
    }

    @Override
    public final void run() {
        // The kind tag picks a branch, but both branches end in the same handle call.
        switch (this.kind) {
            case 0:
                this.handler.handle(this.action);
                return;
            default:
                this.handler.handle(this.action);
                return;
        }
    }
}
