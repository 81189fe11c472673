package org.telegram.ui;

/** Told whether a send from the attach sheet was stopped (true) or went out (false). */
public interface SendResultCallback {
    void onResult(boolean cancelled);
}
