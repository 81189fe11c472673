package location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for the fused location client's calls (package-private in the location library) where the
 * location code names them: {@code lastLocationCall} asks the connected location service for its
 * last location, {@code voidContinuation} turns the result of an unregistering into none.
 */
public final class LocationCalls {
    public static final RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> lastLocationCall =
            (client, source) -> ((zzdz) client).zzq(new LastLocationRequest.Builder().build(), source);

    public static final Continuation<Boolean, Void> voidContinuation = task -> null;

    private LocationCalls() {
    }
}
