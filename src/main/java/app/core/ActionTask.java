package app.core;

import app.media.ValueDispatcher;
import app.playback.IntEvent;

/** A deferred step; {@code kind} picks what it does with {@code target} and {@code arg}. */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ActionTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ((ValueDispatcher) target).deliver((IntEvent) arg);
                break;
        }
    }
}
