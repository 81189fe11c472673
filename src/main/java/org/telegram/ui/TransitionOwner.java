package org.telegram.ui;

/** Runs the transition of its settings page, {@link #host}. */
public class TransitionOwner {
    public final SettingsPage host;

    public TransitionOwner(SettingsPage host) {
        this.host = host;
    }
}
