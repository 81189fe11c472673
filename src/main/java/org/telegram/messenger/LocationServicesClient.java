package org.telegram.messenger;

import com.google.android.gms.common.api.internal.e0_2;

/** The Play services provider's client of location services: the API client it built. */
public class LocationServicesClient implements LocationServicesApi {
    public final int kind;
    public e0_2 client;

    public LocationServicesClient(int kind) {
        this.kind = kind;
    }
}
