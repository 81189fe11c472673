package org.telegram.messenger;

import android.location.Location;

/** Hears the locations that a location service provider reports. */
public interface LocationUpdateListener {
    void onLocationChanged(Location location);
}
