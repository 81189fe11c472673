package org.telegram.ui.Wallet;

/** Told how an operation ended: null on success, else the error's text. */
public interface StatusCallback {
    void run(String error);
}
