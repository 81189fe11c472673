package org.telegram.messenger;

import com.google.android.gms.common.ConnectionResult;

import availability.AvailabilityChecker;

/** The app's check for Play services on the device. */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    private AppServices() {
    }

    /** Whether Play services are installed and usable. */
    public boolean hasServices() {
        return AvailabilityChecker.instance.isGooglePlayServicesAvailable(ApplicationLoader.applicationContext)
                == ConnectionResult.SUCCESS;
    }
}
