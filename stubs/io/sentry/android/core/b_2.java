package io.sentry.android.core;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import app.pipeline.ComponentHub;

/**
 * Stands for a merged lambda of Sentry's ActivityFramesTracker; kind 0 adds {@code activity} to
 * the tracker's frame metrics aggregator.
 */
public final class b_2 implements Runnable {
    public final ComponentHub tracker;
    public final Activity activity;
    public final int kind;

    public b_2(ComponentHub tracker, Activity activity, int kind) {
        this.tracker = tracker;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((FrameMetricsAggregator) ((io.sentry.util.f_2) tracker.projectionMatrix).a()).add(activity);
                break;
        }
    }
}
