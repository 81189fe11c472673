package castbinder;

import android.os.IBinder;

/**
 * Stands for the cast library's proxy of the cast device controller service (not served here).
 * It extends c8.a_2, the name the cast calls elsewhere use for the proxy base; m6.f_2 is its twin.
 */
public class CastServiceProxy extends c8.a_2 {
    public CastServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
