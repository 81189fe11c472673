package org.telegram.ui;

import android.view.View;

import org.telegram.messenger.NotificationCenter;

/** Observes notifications for a view; kind 1 redraws the view on every notification it gets. */
public class ViewObserver implements NotificationCenter.NotificationCenterDelegate {
    public final int kind;
    public final View view;

    public ViewObserver(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (kind == 1) {
            view.invalidate();
        }
    }
}
