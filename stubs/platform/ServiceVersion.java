package platform;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/** Twin of Play Services' GoogleApiAvailabilityLight: the installed Play Services version. */
public final class ServiceVersion {

    public static final ServiceVersion INSTANCE = new ServiceVersion();

    /** The installed Play Services version code, 0 when none is installed. */
    public static int getVersionCode(Context context) {
        return GoogleApiAvailabilityLight.getInstance().getApkVersion(context);
    }
}
