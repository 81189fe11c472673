package locationapi;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.Collection;
import java.util.List;

/**
 * Stands for Play Services' LocationSettingsRequest (its constructor is the library's own) where
 * the location code builds one: {@code request} is the library's request for the given location
 * requests, whether to always show the dialog and whether Bluetooth is needed.
 */
public final class SettingsRequest {
    public final LocationSettingsRequest request;

    @SuppressWarnings("unchecked")
    public SettingsRequest(List<?> requests, boolean alwaysShow, boolean needBle) {
        request = new LocationSettingsRequest.Builder()
                .addAllLocationRequests((Collection<LocationRequest>) requests)
                .setAlwaysShow(alwaysShow)
                .setNeedBle(needBle)
                .build();
    }
}
