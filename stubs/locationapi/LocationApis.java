package locationapi;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.location.LocationServices;

/** Stands for Play Services' LocationServices where the client-building code names it: {@code API} is its API. */
public final class LocationApis {
    public static final e_2 API = new e_2(LocationServices.API);

    private LocationApis() {
    }
}
