package locationcalls;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import checks.Checks;
import locationapi.SettingsRequest;

/**
 * Stands for the settings client's call (package-private in the location library): it asks the
 * connected location service to check the location settings for the request, and completes the
 * task with the response, or with the service's status as an ApiException.
 */
public final class SettingsCall implements RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> {
    private final SettingsRequest settings;

    public SettingsCall(SettingsRequest settings) {
        this.settings = settings;
    }

    @Override
    public void accept(Api.AnyClient client, TaskCompletionSource<Object> source) throws RemoteException {
        Checks.checkArgument("locationSettingsRequest can't be null", settings != null);
        ((zzv) ((zzdz) client).getService()).zzD(settings.request, new zzaa() {
            @Override
            public void zzb(LocationSettingsResult result) {
                TaskUtil.setResultOrApiException(result.getStatus(), new LocationSettingsResponse(result), source);
            }
        }, null);
    }
}
