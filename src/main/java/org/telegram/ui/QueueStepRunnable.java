package org.telegram.ui;

import app.callbacks2.StateHolder;

import java.util.concurrent.atomic.AtomicBoolean;

import session.ControllerRecord;
import session.QueuedCommand;

/**
 * One step of a controller's command queue (kind 10): runs the job, then either asks the drain
 * loop for the next one (while the post that ran it has not returned yet) or drains again.
 */
public final class QueueStepRunnable implements Runnable {
    public final StateHolder holder;
    public final QueuedCommand job;
    public final AtomicBoolean pending;
    public final ControllerRecord record;
    public final AtomicBoolean loop;
    public final int kind;

    public QueueStepRunnable(StateHolder holder, QueuedCommand job, AtomicBoolean pending, ControllerRecord record, AtomicBoolean loop, int kind) {
        this.holder = holder;
        this.job = job;
        this.pending = pending;
        this.record = record;
        this.loop = loop;
        this.kind = kind;
    }

    @Override
    public void run() {
        job.run();
        if (pending.get()) {
            loop.set(true);
        } else {
            holder.drainQueue(record);
        }
    }
}
