package c8;

import android.os.IBinder;
import android.os.Parcel;

import bridge.BinderProxy;

/** Twin of {@link BinderProxy}: {@code P0} is obtainData, {@code U0} is transactOneWay. */
public class a_2 extends BinderProxy {
    public a_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel P0() {
        return obtainData();
    }

    public void U0(Parcel data, int code) {
        transactOneWay(data, code);
    }
}
