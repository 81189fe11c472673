package c8;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stands for the Binder base of Play Services' AIDL callback stubs (an internal class of
 * play-services-identity-credentials, which no registry serves) under its renamed name: the
 * callback object is its own binder. The stub's kind it is made with is read by nothing.
 */
public class q_2 extends Binder implements IInterface {
    public q_2(int kind) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
