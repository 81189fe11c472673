package io.sentry.android.core;

import io.sentry.SentryLevel;

import app.pipeline.ComponentHub;

/**
 * Stands for a merged lambda of Sentry's ActivityFramesTracker; kind 1 runs {@code action} on the
 * main thread and, when it fails, logs a warning naming {@code label} (when there is one).
 */
public final class l1 implements Runnable {
    public final ComponentHub tracker;
    public final Runnable action;
    public final String label;
    public final int kind;

    public l1(ComponentHub tracker, Runnable action, String label, int kind) {
        this.tracker = tracker;
        this.action = action;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                try {
                    action.run();
                } catch (Throwable throwable) {
                    if (label != null) {
                        ((SentryAndroidOptions) tracker.viewMatrix).getLogger().log(SentryLevel.WARNING, "Failed to execute " + label);
                    }
                }
                break;
        }
    }
}
