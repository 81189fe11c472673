package app.common;

import org.telegram.ui.Components.StatusView;

/** A step of a task on the UI thread, by kind: 13 refreshes the task's status view. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 13) {
            // The task's request is answered: its status view shows the new state.
            ((StatusView) argument).invalidate();
        }
    }
}
