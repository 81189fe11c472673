package app.executors;

import dispatch.ResponseExecutor;

/** {@link ResponseExecutor} under the name the passkey requests use. */
public final class TaskExecutor extends ResponseExecutor {
    public TaskExecutor(int type) {
        super(type);
    }
}
