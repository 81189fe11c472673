package m6;

import android.os.IBinder;

/** Stands for the cast library's proxy of the cast device controller service (not served here). */
public class f_2 extends c8.a_2 {
    public f_2(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }
}
