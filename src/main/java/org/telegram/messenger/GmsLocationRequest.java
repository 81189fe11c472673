package org.telegram.messenger;

import com.google.android.gms.location.LocationRequest;

/** A location request of the Play services provider: the library's request. */
public class GmsLocationRequest implements LocationRequestWrapper {
    public LocationRequest request;
}
