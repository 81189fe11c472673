package app.adapters;

import android.os.IBinder;

/**
 * Stands for the proxy of the phone number verification service (a library the build can't have)
 * under its renamed name: {@code a} is the service's binder that calls are sent to.
 */
public class r_2 implements t_2 {
    public final IBinder a;

    public r_2(IBinder remote) {
        this.a = remote;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
