package org.telegram.messenger;

import android.location.Location;

import com.google.android.gms.location.LocationListener;

/** Hands the Play services location updates to a provider's listener. */
public class LocationCallbackAdapter implements LocationListener {
    private final LocationUpdateListener listener;

    public LocationCallbackAdapter(LocationUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onLocationChanged(location);
    }
}
