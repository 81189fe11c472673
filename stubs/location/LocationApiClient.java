package location;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.j_2;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.telegram.messenger.LocationCallbackAdapter;

/**
 * Stands for the location library's fused location and settings clients (final classes there)
 * where the location code builds them: a GoogleApi over LocationServices' {@code API}.
 * {@code requestUpdates} registers a listener for location updates delivered on the given looper,
 * under the LocationCallbackAdapter type name by which the code unregisters it.
 */
public final class LocationApiClient extends j_2 {
    public static final Api<Api.ApiOptions.NoOptions> API = LocationServices.API;

    public LocationApiClient(Context context, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options,
            GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    public Task<Void> requestUpdates(LocationRequest request, LocationCallbackAdapter listener, Looper looper) {
        ListenerHolder<LocationCallbackAdapter> holder = ListenerHolders.createListenerHolder(listener, looper,
                LocationCallbackAdapter.class.getSimpleName());
        Registration registration = new Registration(holder);
        return doRegisterEventListener(RegistrationMethods.<Api.AnyClient, LocationCallbackAdapter>builder()
                .register((client, source) -> ((zzdz) client).zzs(registration, request, source))
                .unregister(registration)
                .withHolder(holder)
                .setMethodKey(2435)
                .build());
    }

    /**
     * A listener's registration with the location service, as the library keeps it: the holder the
     * service delivers to, and whether the service still holds it. Run as a call, it unregisters.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class Registration implements zzdr, RemoteCall<Api.AnyClient, TaskCompletionSource<Boolean>> {
        private ListenerHolder holder;
        private boolean heldByService = true;

        Registration(ListenerHolder holder) {
            this.holder = holder;
        }

        /** The holder updates go to. */
        @Override
        public synchronized ListenerHolder zza() {
            return holder;
        }

        /** Updates go to another holder from now on; the old one is cleared. */
        @Override
        public synchronized void zzb(ListenerHolder next) {
            if (holder != next) {
                holder.clear();
                holder = next;
            }
        }

        /** The service dropped the registration: it is unregistered here too. */
        @Override
        public void zzc() {
            ListenerHolder.ListenerKey key;
            synchronized (this) {
                heldByService = false;
                key = holder.getListenerKey();
            }
            if (key != null) {
                doUnregisterEventListener(key, 2441);
            }
        }

        /** Unregisters: the holder is cleared and the service told, unless nothing was held. */
        @Override
        public void accept(Api.AnyClient client, TaskCompletionSource<Boolean> source) throws RemoteException {
            ListenerHolder.ListenerKey key;
            boolean held;
            synchronized (this) {
                key = holder.getListenerKey();
                held = heldByService;
                holder.clear();
            }
            if (key == null) {
                source.setResult(false);
            } else {
                ((zzdz) client).zzv(key, held, source);
            }
        }
    }
}
