package org.telegram.ui.Cells;

import concurrent.TaskFuture;

/** Holds the future a submitted task completes. */
public final class FutureHolder {
    public final TaskFuture future = new TaskFuture();
}
