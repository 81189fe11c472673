package mediasession;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stands for media3-session's controller callback: the binder that identifies a controller. */
public final class ControllerCallbackBinder implements IInterface {
    public final IBinder binder = new Binder();

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
