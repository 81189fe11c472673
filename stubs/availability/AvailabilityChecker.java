package availability;

import com.google.android.gms.common.GoogleApiAvailability;

/** Twin of Play Services' GoogleApiAvailability: {@code instance} is its shared instance. */
public class AvailabilityChecker extends GoogleApiAvailability {
    public static final GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
}
