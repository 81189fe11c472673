package org.telegram.messenger;

import android.content.Context;

import callbacks.ResultConsumer;

/**
 * A source of the device's location: requests, the last location, updates, a check of the
 * location settings (its result is one of the STATUS_ codes) and a client of location services.
 */
public interface ILocationServiceProvider {
    int STATUS_SUCCESS = 0;
    int STATUS_RESOLUTION_REQUIRED = 1;
    int STATUS_SETTINGS_CHANGE_UNAVAILABLE = 2;

    void init(Context context);

    LocationRequestWrapper onCreateLocationRequest();

    void getLastLocation(ResultConsumer callback);

    void requestLocationUpdates(LocationRequestWrapper request, LocationUpdateListener listener);

    void removeLocationUpdates(LocationUpdateListener listener);

    void checkLocationSettings(LocationRequestWrapper request, ResultConsumer callback);

    LocationServicesApi onCreateLocationServicesAPI(Context context, ServicesConnectionListener connectionListener,
            ServicesFailureListener failureListener);

    boolean checkServices();
}
