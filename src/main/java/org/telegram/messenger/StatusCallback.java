package org.telegram.messenger;

/** Told how a payment form ended: 1 paid, 3 still pending; anything else failed or was cancelled. */
public interface StatusCallback {
    void onStatus(int status);
}
