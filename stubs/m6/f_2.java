package m6;

import android.os.IBinder;

import castbinder.CastServiceProxy;

/** Twin of {@link CastServiceProxy}. */
public class f_2 extends CastServiceProxy {
    public f_2(IBinder remote) {
        super(remote);
    }
}
