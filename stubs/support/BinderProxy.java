package support;

import android.os.IBinder;

/** Play Services' base of a service proxy ({@link bridge.BinderProxy}) under the name the telemetry code uses, with the remote binder in view. */
public class BinderProxy extends bridge.BinderProxy {
    public final IBinder remote;

    public BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
        this.remote = remote;
    }
}
