package org.telegram.messenger;

/** Hears a location services client fail to connect. */
public interface ServicesFailureListener {
    void onConnectionFailed();
}
