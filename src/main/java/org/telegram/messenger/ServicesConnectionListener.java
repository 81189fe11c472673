package org.telegram.messenger;

import android.os.Bundle;

/** Hears a location services client connect or lose its connection. */
public interface ServicesConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
