package org.telegram.messenger;

import android.os.IBinder;

/** Hears that a map is ready: the maps service hands over the binder of the map's delegate. */
public interface MapListener {
    void onMapReady(IBinder mapDelegate);
}
