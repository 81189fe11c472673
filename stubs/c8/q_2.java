package c8;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stands for the Binder base of Play Services' AIDL callback stubs (an internal class of
 * play-services-identity-credentials, which no registry serves) under its renamed name: the
 * callback object is its own binder. {@code kind} tells which stub it is.
 */
public class q_2 extends Binder implements IInterface {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
